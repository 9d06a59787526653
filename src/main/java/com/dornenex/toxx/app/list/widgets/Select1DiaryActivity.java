/*
 * Diary selection screen variant that allows choosing at most one diary.
 */
package com.dornenex.toxx.app.list.widgets;

import unnamed.SelectDiaryActivity;

public final class Select1DiaryActivity extends SelectDiaryActivity {

    @Override
    public int getMaxCount() {
        return 1;
    }
}
