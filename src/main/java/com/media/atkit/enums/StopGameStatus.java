/*
 * Three states: default, in progress and ending. Log records them as text through String.valueOf.
 */
package com.media.atkit.enums;

/**
 * Progress of AtKit.stopGame.
 */
public enum StopGameStatus {
    StopGameDefault, StopGameIng, StopGameEnding
}
