// Stand-in for tv.privilin.ijk.media.player.IMediaPlayer, the media-player interface of a vendor
// ijkplayer fork (native, not published). Used only as a type; no member is called.
package tv.privilin.ijk.media.player;

public interface IMediaPlayer {}
