/*
 * One callback, onAdClosed, for whoever owns the ad being shown.
 */
package com.dalvifen.dictbox.model;

public interface AdHandler {
    void onAdClosed();
}
