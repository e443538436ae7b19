/*
 * Plain constant set with no fields or methods. UN_KNOW is declared first, so it has ordinal 0 and
 * is the first entry of values().
 */
package platform

/**
 * The cloud platform a game session runs on. Stored in the connect-config table by constant name,
 * so a constant must not be renamed.
 */
enum class PlatformType {
    UN_KNOW,
    BUKA_CLOUD_PC,
    BUKA_CLOUD_GAME,
    TENCENT_CLOUD_GAME,
    TENCENT_PHONE_GAME,
    EASY_PLAYER_CLOUD_GAME,
    KAO_PU_PLAYER_CLOUD_GAME,
    HAI_MA_PLAYER_CLOUD_GAME,
    AN_TONG_PLAYER_CLOUD_GAME,
    DIS_PATCH_CENTER,
}
