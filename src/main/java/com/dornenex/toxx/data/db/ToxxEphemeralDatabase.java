/*
 * Declares a Room database whose abstract accessors hand out NoteDao, MoodDao, TimerDao,
 * EphemeralDao and BonusDao instances, with a concrete subclass supplying each implementation.
 */
package com.dornenex.toxx.data.db;

import unnamed.BonusDao;
import androidx.room.RoomDatabase;
import unnamed.EphemeralDao;
import unnamed.MoodDao;
import unnamed.NoteDao;
import unnamed.TimerDao;

public abstract class ToxxEphemeralDatabase extends RoomDatabase {
    public abstract NoteDao sessionDao();
    public abstract MoodDao moodDao();

    public abstract TimerDao timerDao();

    public abstract EphemeralDao categoryStickerDao();

    public abstract BonusDao stickerDao();
}
