/*
 * What a downline screen exposes to its presenter: the intent extras, showing a list, and several
 * error messages.
 */
package com.lanbefen.pocket.app.downline;

import android.os.Bundle;

import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.List;

public interface IDownlineView {
    Bundle bundle();
    void dataNotFoundError();
    void downlineListAdapter(List<DownlineListPojo> downlineListPojo);
    void recordNotFoundError();
    void networkStateError();
    void downlineError();
}
