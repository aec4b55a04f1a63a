/*
 * A single callback that receives the parsed last-five transaction list after a successful fetch.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import com.lanbefen.pocket.app.json.LastFivePojo;

import java.util.List;

public interface ILastTrans {
    void getLastFiveResponse(List<LastFivePojo> lastFiveResponse);
}
