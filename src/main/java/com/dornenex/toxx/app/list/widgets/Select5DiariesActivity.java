/*
 * Diary selection screen variant whose getMaxCount allows at most two diaries.
 */
package com.dornenex.toxx.app.list.widgets;

import unnamed.SelectDiaryActivity;

public final class Select5DiariesActivity extends SelectDiaryActivity {
    @Override
    public int getMaxCount() {
        return 2;
    }
}
