/*
 * Persists the Note resource catalogs (frames, backgrounds, text fonts and colors, sticker
 * categories and colors, sticker shop items, brushes, brush categories and colors, and archive
 * info rows) in SQLite through Room, and reads them back as single rows, counts or paged data
 * sources. Each single-table write runs on Room's transaction executor through
 * CoroutinesRoom.execute, opening a transaction and acquiring a prebuilt statement, then releasing
 * the statement afterwards. Composite operations such as clearing, unlocking, resetting, upserting
 * and replacing by category hand NoteDao's default bodies to RoomDatabaseKt.withTransaction, so
 * the DAO calls those bodies make on this object commit or roll back together. Lookups and counts
 * bind their arguments on the calling thread, run on Room's query executor, and give the query
 * back once the cursor is closed, while paged reads bind one query and hand it to a
 * DataSource.Factory.
 */
package unnamed;

import com.dornenex.toxx.data.data.NoteZipInfoData;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;
import com.dornenex.toxx.data.data.NoteBackgroundData;
import com.dornenex.toxx.data.data.NoteBrushCategoryData;
import com.dornenex.toxx.data.data.NoteBrushColorData;
import com.dornenex.toxx.data.data.NoteBrushData;
import com.dornenex.toxx.data.data.NoteFrameCategoryData;
import com.dornenex.toxx.data.data.NoteFrameData;
import com.dornenex.toxx.data.data.NoteStickerCategoryData;
import com.dornenex.toxx.data.data.NoteStickerColorData;
import com.dornenex.toxx.data.data.NoteStickerShopItemData;
import com.dornenex.toxx.data.data.NoteTextColorData;
import com.dornenex.toxx.data.data.NoteTextFontData;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implements NoteDao over one RoomDatabase. Writes use INSERT OR REPLACE adapters and one reusable
 * statement per fixed UPDATE or DELETE, while reads build a fresh RoomSQLiteQuery for each call.
 */
public final class NoteResourceDaoImpl implements NoteDao {
    /**
     * Connection shared by every adapter, statement and query below; each anonymous statement is
     * built against it, and every method routes its work through it with CoroutinesRoom.execute or
     * RoomDatabaseKt.withTransaction.
     */
    public final RoomDatabase database;

    /**
     * Writes NoteFrameCategory rows for insertNoteFrameCategories, binding id, categoryId and
     * categoryName in that order.
     */
    public final EntityInsertionAdapter<NoteFrameCategoryData> frameCategoryInsertAdapter;

    /**
     * Writes NoteFrame rows with nine values each; insertFrames runs it over a whole list inside
     * one transaction.
     */
    public final EntityInsertionAdapter<NoteFrameData> frameInsertAdapter;

    /**
     * Writes NoteZipInfo rows for insertZipInfo; unlike the other adapters its SQL has no id
     * column and no nullif wrapper, only the nullable imageUrl and info.
     */
    public final EntityInsertionAdapter<NoteZipInfoData> zipInfoInsertAdapter;

    /**
     * Writes NoteBackgroundCategory rows for insertNoteBackgroundCategories, with the same
     * three-column layout as the frame categories.
     */
    public final EntityInsertionAdapter<NoteBackgroundCategoryData> backgroundCategoryInsertAdapter;

    /**
     * Writes NoteBackground rows for insertNoteBackgrounds; it is the one adapter that flattens a
     * list into a comma-joined string before binding.
     */
    public final EntityInsertionAdapter<NoteBackgroundData> backgroundInsertAdapter;

    /**
     * Writes NoteTextFont rows for insertNoteTextFonts; the table has no categoryId column, so
     * fonts form one flat list.
     */
    public final EntityInsertionAdapter<NoteTextFontData> textFontInsertAdapter;

    /**
     * Writes NoteTextColor rows for insertNoteTextColors: id, colorId and a nullable color string.
     */
    public final EntityInsertionAdapter<NoteTextColorData> textColorInsertAdapter;

    /**
     * Writes NoteStickerCategory rows for insertNoteStickerCategories; the stickerList column is
     * filled from stickerListConverter.toJson.
     */
    public final EntityInsertionAdapter<NoteStickerCategoryData> stickerCategoryInsertAdapter;

    /**
     * Writes NoteStickerColor rows for insertNoteStickerColors, with the same three columns as the
     * text and brush colors.
     */
    public final EntityInsertionAdapter<NoteStickerColorData> stickerColorInsertAdapter;

    /**
     * Writes NoteBrushCategory rows for insertNoteBrushCategories; the boolean isFirstCategory is
     * stored as 1 or 0.
     */
    public final EntityInsertionAdapter<NoteBrushCategoryData> brushCategoryInsertAdapter;

    /**
     * Writes NoteBrush rows for insertNoteBrushes, eleven values each, with categoryId last.
     */
    public final EntityInsertionAdapter<NoteBrushData> brushInsertAdapter;

    /**
     * Writes NoteBrushColor rows for insertNoteBrushColors.
     */
    public final EntityInsertionAdapter<NoteBrushColorData> brushColorInsertAdapter;

    /**
     * Writes NoteStickerShopItem rows for insertNoteStickerShopItems, including the isNew flag
     * that markStickerShopItemNotNew later clears and a stickerList converted to text.
     */
    public final EntityInsertionAdapter<NoteStickerShopItemData> stickerShopItemInsertAdapter;

    public final DateConverter floatListConverter = new DateConverter(8);

    /**
     * Converts stickerList values in both directions: toJson when the sticker category and shop
     * item adapters bind, and fromJson when getStickerCategoryById builds its result, so both
     * tables store the list in the same text form.
     */
    public final DateConverter stickerListConverter = new DateConverter(4);

    /**
     * DELETE on NoteFrameCategory keyed by categoryId, bound per call in
     * deleteNoteFrameCategoryById; SQLite treats == the same as =.
     */
    public final SharedSQLiteStatement deleteFrameCategory;

    /**
     * Unfiltered DELETE of NoteFrameCategory with nothing to bind, run by
     * deleteAllNoteFrameCategories.
     */
    public final SharedSQLiteStatement deleteAllFrameCategories;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteFrame row whose templateId matches, not the id
     * column; run by unlockFrame.
     */
    public final SharedSQLiteStatement unlockFrame;

    /**
     * DELETE on NoteFrame with two placeholders, categoryId first and templateId second, so one
     * frame is removed from one category; used by deleteNoteFrameById.
     */
    public final SharedSQLiteStatement deleteFrameInCategory;

    /**
     * DELETE of all NoteFrame rows in one category, used by deleteNoteFramesByCategory and leaving
     * the category row itself untouched.
     */
    public final SharedSQLiteStatement deleteFramesInCategory;

    /**
     * Unfiltered DELETE of NoteFrame, run through executeDelete by deleteAllNoteFrames.
     */
    public final SharedSQLiteStatement deleteAllFrames;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteFrame row, run by unlockAllNoteFrames.
     */
    public final SharedSQLiteStatement unlockAllFrames;

    /**
     * Unfiltered DELETE of NoteZipInfo, run by deleteAllNoteZipInfo.
     */
    public final SharedSQLiteStatement deleteAllZipInfo;

    /**
     * DELETE on NoteBackgroundCategory keyed by categoryId, used by
     * deleteNoteBackgroundCategoryById.
     */
    public final SharedSQLiteStatement deleteBackgroundCategory;

    /**
     * Unfiltered DELETE of NoteBackgroundCategory, run by deleteAllNoteBackgroundCategories.
     */
    public final SharedSQLiteStatement deleteAllBackgroundCategories;

    /**
     * UPDATE that sets isUnlock to 1 on NoteBackground rows matched by backgroundId, run by
     * unlockBackground.
     */
    public final SharedSQLiteStatement unlockBackground;

    /**
     * DELETE on NoteBackground matching categoryId (parameter 1) and backgroundId (parameter 2),
     * used by deleteBackgroundByCategoryAndId.
     */
    public final SharedSQLiteStatement deleteBackgroundInCategory;

    /**
     * Unfiltered DELETE of NoteBackground, run through executeDelete by deleteAllNoteBackgrounds.
     */
    public final SharedSQLiteStatement deleteAllBackgrounds;

    /**
     * DELETE of every NoteBackground row in one category, used by deleteBackgroundsByCategory.
     */
    public final SharedSQLiteStatement deleteBackgroundsInCategory;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteBackground row, run by unlockAllBackgrounds.
     */
    public final SharedSQLiteStatement unlockAllBackgrounds;

    /**
     * UPDATE that sets isUnlock to 1 on NoteTextFont rows matched by fontId, run by
     * unlockTextFont.
     */
    public final SharedSQLiteStatement unlockTextFont;

    /**
     * DELETE on NoteTextFont keyed by fontId, used by deleteTextFontById.
     */
    public final SharedSQLiteStatement deleteTextFont;

    /**
     * Unfiltered DELETE of NoteTextFont, run by deleteAllTextFonts.
     */
    public final SharedSQLiteStatement deleteAllTextFonts;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteTextFont row, run by unlockAllTextFonts.
     */
    public final SharedSQLiteStatement unlockAllTextFonts;

    /**
     * DELETE on NoteTextColor keyed by colorId, used by deleteTextColorById.
     */
    public final SharedSQLiteStatement deleteTextColor;

    /**
     * Unfiltered DELETE of NoteTextColor, run by deleteAllTextColors.
     */
    public final SharedSQLiteStatement deleteAllTextColors;

    /**
     * UPDATE that sets isUnlock to 1 on NoteStickerCategory rows matched by packageId, run by
     * unlockStickerCategory.
     */
    public final SharedSQLiteStatement unlockStickerCategory;

    /**
     * DELETE on NoteStickerCategory keyed by packageId, used by deleteStickerCategoryById.
     */
    public final SharedSQLiteStatement deleteStickerCategory;

    /**
     * Unfiltered DELETE of NoteStickerCategory, run by deleteAllStickerCategories.
     */
    public final SharedSQLiteStatement deleteAllStickerCategories;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteStickerCategory row, run by
     * unlockAllStickerCategories.
     */
    public final SharedSQLiteStatement unlockAllStickerCategories;

    /**
     * DELETE on NoteStickerColor keyed by colorId, used by deleteStickerColorById.
     */
    public final SharedSQLiteStatement deleteStickerColor;

    /**
     * Unfiltered DELETE of NoteStickerColor, run by deleteAllStickerColors.
     */
    public final SharedSQLiteStatement deleteAllStickerColors;

    /**
     * DELETE on NoteBrushCategory keyed by categoryId, used by deleteNoteBrushCategoryById.
     */
    public final SharedSQLiteStatement deleteBrushCategory;

    /**
     * Unfiltered DELETE of NoteBrushCategory, run by deleteAllNoteBrushCategories.
     */
    public final SharedSQLiteStatement deleteAllBrushCategories;

    /**
     * UPDATE that sets isUnlock to 1 on NoteBrush rows matched by brushId, run by unlockBrush.
     */
    public final SharedSQLiteStatement unlockBrush;

    /**
     * DELETE on NoteBrush matching categoryId (parameter 1) and brushId (parameter 2), used by
     * deleteBrushByCategoryAndId.
     */
    public final SharedSQLiteStatement deleteBrush;

    /**
     * Unfiltered DELETE of NoteBrush, run through executeDelete by deleteAllNoteBrushes.
     */
    public final SharedSQLiteStatement deleteAllBrushes;

    /**
     * DELETE of every NoteBrush row in one category, used by deleteBrushesByCategory.
     */
    public final SharedSQLiteStatement deleteBrushesInCategory;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteBrush row, run by unlockAllNoteBrushes.
     */
    public final SharedSQLiteStatement unlockAllBrushes;

    /**
     * DELETE on NoteBrushColor keyed by colorId, used by deleteBrushColorById.
     */
    public final SharedSQLiteStatement deleteBrushColor;

    /**
     * Unfiltered DELETE of NoteBrushColor, run by deleteAllBrushColors.
     */
    public final SharedSQLiteStatement deleteAllBrushColors;

    /**
     * UPDATE that sets isUnlock to 1 on NoteStickerShopItem rows matched by packageId, run by
     * unlockStickerShopItem.
     */
    public final SharedSQLiteStatement unlockStickerShopItem;

    /**
     * UPDATE that sets isNew to 0 on NoteStickerShopItem rows matched by packageId, run by
     * markStickerShopItemNotNew.
     */
    public final SharedSQLiteStatement markStickerShopItemNotNew;

    /**
     * DELETE on NoteStickerShopItem matching categoryId (parameter 1) and packageId (parameter 2),
     * used by deleteStickerShopItemByCategoryAndId.
     */
    public final SharedSQLiteStatement deleteStickerShopItemInCategory;

    /**
     * DELETE of every NoteStickerShopItem row in one category, used by
     * deleteStickerShopItemsByCategory.
     */
    public final SharedSQLiteStatement deleteStickerShopItemsInCategory;

    /**
     * Unfiltered DELETE of NoteStickerShopItem, run by deleteAllStickerShopItems and through it by
     * clearStickerShopItems.
     */
    public final SharedSQLiteStatement deleteAllStickerShopItems;

    /**
     * UPDATE that sets isUnlock to 1 on every NoteStickerShopItem row, run by
     * unlockAllStickerShopItems.
     */
    public final SharedSQLiteStatement unlockAllStickerShopItems;

    /**
     * Builds every adapter and statement as an anonymous subclass tied to database; each one only
     * supplies its SQL and, for adapters, a bind method, so the constructor itself touches no
     * table. The SQL is compiled later, when a statement is first acquired.
     */
    public NoteResourceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.frameCategoryInsertAdapter = new EntityInsertionAdapter<NoteFrameCategoryData>(database) {
            // Fills placeholders by position in the order of createQuery's column list; id and
            // categoryId are primitives bound directly, while a null categoryName is written as
            // SQL NULL through bindNull instead of bindString.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteFrameCategoryData noteFrameCategoryData) {
                pooledSqlQuery.bindLong(1, noteFrameCategoryData.id);
                pooledSqlQuery.bindLong(2, noteFrameCategoryData.categoryId);
                String categoryName = noteFrameCategoryData.categoryName;
                if (categoryName == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, categoryName);
                }
            }

            // nullif(?, 0) stores an id of 0 as NULL and any other id unchanged. With OR REPLACE,
            // a row that clashes with an existing key is removed and the new one written, so
            // inserting an entity whose id is 7 overwrites the stored row 7 rather than failing.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteFrameCategory` (`id`,`categoryId`,`categoryName`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.frameInsertAdapter = new EntityInsertionAdapter<NoteFrameData>(database) {
            // Nine placeholders filled in column order. The four strings name, preview, url and
            // repTuy each take bindNull when null; isUnlock and isVideoAd are bound as plain
            // integers with no boolean mapping, and categoryId goes last to match the column list.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteFrameData noteFrameData) {
                pooledSqlQuery.bindLong(1, noteFrameData.id);
                pooledSqlQuery.bindLong(2, noteFrameData.templateId);
                String name = noteFrameData.name;
                if (name == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, name);
                }
                String preview = noteFrameData.preview;
                if (preview == null) {
                    pooledSqlQuery.bindNull(4);
                } else {
                    pooledSqlQuery.bindString(4, preview);
                }
                String url = noteFrameData.url;
                if (url == null) {
                    pooledSqlQuery.bindNull(5);
                } else {
                    pooledSqlQuery.bindString(5, url);
                }
                pooledSqlQuery.bindLong(6, noteFrameData.isUnlock);
                pooledSqlQuery.bindLong(7, noteFrameData.isVideoAd);
                String repTuy = noteFrameData.repTuy;
                if (repTuy == null) {
                    pooledSqlQuery.bindNull(8);
                } else {
                    pooledSqlQuery.bindString(8, repTuy);
                }
                pooledSqlQuery.bindLong(9, noteFrameData.categoryId);
            }

            // Same nullif id rule as the other tables; categoryId, the ninth column, is what the
            // by-category delete, count and paging queries filter on.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteFrame` (`id`,`templateId`,`name`,`preview`,`url`,`isUnlock`,`isVideoAd`,`repTuy`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.zipInfoInsertAdapter = new EntityInsertionAdapter<NoteZipInfoData>(database) {
            // Both columns are nullable strings and there is no id, so which existing row REPLACE
            // overwrites depends only on the table's own keys.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteZipInfoData noteZipInfoData) {
                String imageUrl = noteZipInfoData.imageUrl;
                if (imageUrl == null) {
                    pooledSqlQuery.bindNull(1);
                } else {
                    pooledSqlQuery.bindString(1, imageUrl);
                }
                String info = noteZipInfoData.info;
                if (info == null) {
                    pooledSqlQuery.bindNull(2);
                } else {
                    pooledSqlQuery.bindString(2, info);
                }
            }

            // No nullif wrapper is needed because no id column is written.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteZipInfo` (`imageUrl`,`info`) VALUES (?,?)";
            }
        };
        this.backgroundCategoryInsertAdapter = new EntityInsertionAdapter<NoteBackgroundCategoryData>(database) {
            // Same three-value layout as the frame category adapter: id, categoryId, then a
            // categoryName that becomes NULL when missing.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteBackgroundCategoryData noteBackgroundCategoryData) {
                pooledSqlQuery.bindLong(1, noteBackgroundCategoryData.id);
                pooledSqlQuery.bindLong(2, noteBackgroundCategoryData.categoryId);
                String categoryName = noteBackgroundCategoryData.categoryName;
                if (categoryName == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, categoryName);
                }
            }

            // nullif turns an id of 0 into NULL, and REPLACE overwrites a row with a clashing key.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteBackgroundCategory` (`id`,`categoryId`,`categoryName`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.backgroundInsertAdapter = new EntityInsertionAdapter<NoteBackgroundData>(database) {
            // backgroundId, bgType and both flags are bound as integers. Column 4 is never NULL:
            // the coordinate list is joined with "," and no prefix, suffix or limit (-1), so [10,
            // 20, 30] becomes "10,20,30" and an empty list becomes an empty string; the "..."
            // truncation text never applies.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteBackgroundData noteBackgroundData) {
                pooledSqlQuery.bindLong(1, noteBackgroundData.id);
                pooledSqlQuery.bindLong(2, noteBackgroundData.backgroundId);
                pooledSqlQuery.bindLong(3, noteBackgroundData.bgType);
                // coordinates are stored as a comma-separated list
                pooledSqlQuery.bindString(4, CollectionsKt.joinToString(noteBackgroundData.bgRepeatCoordinate, ",", "", "", -1, "...", null));
                String thumb = noteBackgroundData.thumb;
                if (thumb == null) {
                    pooledSqlQuery.bindNull(5);
                } else {
                    pooledSqlQuery.bindString(5, thumb);
                }
                String image = noteBackgroundData.image;
                if (image == null) {
                    pooledSqlQuery.bindNull(6);
                } else {
                    pooledSqlQuery.bindString(6, image);
                }
                pooledSqlQuery.bindLong(7, noteBackgroundData.isUnlock);
                pooledSqlQuery.bindLong(8, noteBackgroundData.isVideoAd);
                pooledSqlQuery.bindLong(9, noteBackgroundData.categoryId);
            }

            // Nine columns with the same nullif id rule; bgRepeatCoordinate holds the joined
            // string built in bind.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteBackground` (`id`,`backgroundId`,`bgType`,`bgRepeatCoordinate`,`thumb`,`image`,`isUnlock`,`isVideoAd`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.textFontInsertAdapter = new EntityInsertionAdapter<NoteTextFontData>(database) {
            // Six values; preview and url become NULL when missing, and the two flags are bound as
            // integers.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteTextFontData noteTextFontData) {
                pooledSqlQuery.bindLong(1, noteTextFontData.id);
                pooledSqlQuery.bindLong(2, noteTextFontData.fontId);
                String preview = noteTextFontData.preview;
                if (preview == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, preview);
                }
                String url = noteTextFontData.url;
                if (url == null) {
                    pooledSqlQuery.bindNull(4);
                } else {
                    pooledSqlQuery.bindString(4, url);
                }
                pooledSqlQuery.bindLong(5, noteTextFontData.isUnlock);
                pooledSqlQuery.bindLong(6, noteTextFontData.isVideoAd);
            }

            // Same nullif and REPLACE rules; six placeholders for six columns.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteTextFont` (`id`,`fontId`,`preview`,`url`,`isUnlock`,`isVideoAd`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.textColorInsertAdapter = new EntityInsertionAdapter<NoteTextColorData>(database) {
            // Three values, with color written as NULL when the entity has none.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteTextColorData noteTextColorData) {
                pooledSqlQuery.bindLong(1, noteTextColorData.id);
                pooledSqlQuery.bindLong(2, noteTextColorData.colorId);
                String color = noteTextColorData.color;
                if (color == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, color);
                }
            }

            // Same layout as NoteStickerColor and NoteBrushColor: id through nullif, then colorId
            // and color.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteTextColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.stickerCategoryInsertAdapter = new EntityInsertionAdapter<NoteStickerCategoryData>(database) {
            // packageId, stickerType and the flags are integers. Column 7 takes
            // stickerListConverter.toJson output with bindString and no null branch, and
            // getStickerCategoryById reverses it with fromJson.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteStickerCategoryData noteStickerCategoryData) {
                pooledSqlQuery.bindLong(1, noteStickerCategoryData.id);
                pooledSqlQuery.bindLong(2, noteStickerCategoryData.packageId);
                String packageName = noteStickerCategoryData.packageName;
                if (packageName == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, packageName);
                }
                pooledSqlQuery.bindLong(4, noteStickerCategoryData.stickerType);
                pooledSqlQuery.bindLong(5, noteStickerCategoryData.isUnlock);
                pooledSqlQuery.bindLong(6, noteStickerCategoryData.isVideoAd);
                pooledSqlQuery.bindString(7, stickerListConverter.toJson(noteStickerCategoryData.stickerList));
            }

            // Seven columns; stickerList is the converted text.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteStickerCategory` (`id`,`packageId`,`packageName`,`stickerType`,`isUnlock`,`isVideoAd`,`stickerList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.stickerColorInsertAdapter = new EntityInsertionAdapter<NoteStickerColorData>(database) {
            // Three values, with color written as NULL when absent.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteStickerColorData noteStickerColorData) {
                pooledSqlQuery.bindLong(1, noteStickerColorData.id);
                pooledSqlQuery.bindLong(2, noteStickerColorData.colorId);
                String color = noteStickerColorData.color;
                if (color == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, color);
                }
            }

            // Same nullif and REPLACE rules as the other color tables.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteStickerColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.brushCategoryInsertAdapter = new EntityInsertionAdapter<NoteBrushCategoryData>(database) {
            // isFirstCategory is a boolean stored as 1 for true and 0 for false;
            // getBrushCategoryById turns any nonzero value back into true.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteBrushCategoryData noteBrushCategoryData) {
                pooledSqlQuery.bindLong(1, noteBrushCategoryData.id);
                pooledSqlQuery.bindLong(2, noteBrushCategoryData.categoryId);
                String categoryName = noteBrushCategoryData.categoryName;
                if (categoryName == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, categoryName);
                }
                pooledSqlQuery.bindLong(4, noteBrushCategoryData.isFirstCategory ? 1 : 0);
            }

            // Four columns; the boolean flag is the last one.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteBrushCategory` (`id`,`categoryId`,`categoryName`,`isFirstCategory`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.brushInsertAdapter = new EntityInsertionAdapter<NoteBrushData>(database) {
            // Eleven values. brushType, lineType and isSupportColor are bound as plain integers;
            // preview, url and repTuy become NULL when missing; categoryId is last, matching the
            // column list.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteBrushData noteBrushData) {
                pooledSqlQuery.bindLong(1, noteBrushData.id);
                pooledSqlQuery.bindLong(2, noteBrushData.brushId);
                pooledSqlQuery.bindLong(3, noteBrushData.brushType);
                String preview = noteBrushData.preview;
                if (preview == null) {
                    pooledSqlQuery.bindNull(4);
                } else {
                    pooledSqlQuery.bindString(4, preview);
                }
                pooledSqlQuery.bindLong(5, noteBrushData.lineType);
                pooledSqlQuery.bindLong(6, noteBrushData.isSupportColor);
                String url = noteBrushData.url;
                if (url == null) {
                    pooledSqlQuery.bindNull(7);
                } else {
                    pooledSqlQuery.bindString(7, url);
                }
                pooledSqlQuery.bindLong(8, noteBrushData.isUnlock);
                pooledSqlQuery.bindLong(9, noteBrushData.isVideoAd);
                String repTuy = noteBrushData.repTuy;
                if (repTuy == null) {
                    pooledSqlQuery.bindNull(10);
                } else {
                    pooledSqlQuery.bindString(10, repTuy);
                }
                pooledSqlQuery.bindLong(11, noteBrushData.categoryId);
            }

            // The eleven placeholders match the eleven columns, with nullif on id as in every
            // other adapter except the one for NoteZipInfo.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteBrush` (`id`,`brushId`,`brushType`,`preview`,`lineType`,`isSupportColor`,`url`,`isUnlock`,`isVideoAd`,`repTuy`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.brushColorInsertAdapter = new EntityInsertionAdapter<NoteBrushColorData>(database) {
            // Three values, with color written as NULL when absent.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteBrushColorData noteBrushColorData) {
                pooledSqlQuery.bindLong(1, noteBrushColorData.id);
                pooledSqlQuery.bindLong(2, noteBrushColorData.colorId);
                String color = noteBrushColorData.color;
                if (color == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, color);
                }
            }

            // Same layout as the other color tables.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteBrushColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.stickerShopItemInsertAdapter = new EntityInsertionAdapter<NoteStickerShopItemData>(database) {
            // Eleven values. borderColor, buttonColor and preview become NULL when missing; isNew
            // is bound as stored and later cleared by markStickerShopItemNotNew; stickerList uses
            // the same converter as the sticker category adapter, so both tables share one text
            // form.
            @Override
            public void bind(SupportSQLiteStatement pooledSqlQuery, NoteStickerShopItemData noteStickerShopItemData) {
                pooledSqlQuery.bindLong(1, noteStickerShopItemData.id);
                pooledSqlQuery.bindLong(2, noteStickerShopItemData.packageId);
                String packageName = noteStickerShopItemData.packageName;
                if (packageName == null) {
                    pooledSqlQuery.bindNull(3);
                } else {
                    pooledSqlQuery.bindString(3, packageName);
                }
                pooledSqlQuery.bindLong(4, noteStickerShopItemData.isUnlock);
                pooledSqlQuery.bindLong(5, noteStickerShopItemData.isVideoAd);
                String borderColor = noteStickerShopItemData.borderColor;
                if (borderColor == null) {
                    pooledSqlQuery.bindNull(6);
                } else {
                    pooledSqlQuery.bindString(6, borderColor);
                }
                String buttonColor = noteStickerShopItemData.buttonColor;
                if (buttonColor == null) {
                    pooledSqlQuery.bindNull(7);
                } else {
                    pooledSqlQuery.bindString(7, buttonColor);
                }
                String preview = noteStickerShopItemData.preview;
                if (preview == null) {
                    pooledSqlQuery.bindNull(8);
                } else {
                    pooledSqlQuery.bindString(8, preview);
                }
                pooledSqlQuery.bindLong(9, noteStickerShopItemData.isNew);
                pooledSqlQuery.bindString(10, stickerListConverter.toJson(noteStickerShopItemData.stickerList));
                pooledSqlQuery.bindLong(11, noteStickerShopItemData.categoryId);
            }

            // categoryId is the last column and is what the category-scoped delete, count and
            // paging queries filter on.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NoteStickerShopItem` (`id`,`packageId`,`packageName`,`isUnlock`,`isVideoAd`,`borderColor`,`buttonColor`,`preview`,`isNew`,`stickerList`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // From here on each SharedSQLiteStatement supplies only fixed SQL; arguments, where there
        // are ?s, are bound after acquire on every call, and statements without ? run as written.
        this.deleteFrameCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteFrameCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllFrameCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteFrameCategory";
            }
        };
        this.unlockFrame = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteFrame SET isUnlock = 1 WHERE templateId = ?";
            }
        };
        this.deleteFrameInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteFrame WHERE categoryId == ? AND templateId = ?";
            }
        };
        this.deleteFramesInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteFrame WHERE categoryId = ?";
            }
        };
        this.deleteAllFrames = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteFrame";
            }
        };
        this.unlockAllFrames = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteFrame SET isUnlock = 1";
            }
        };
        this.deleteAllZipInfo = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteZipInfo";
            }
        };
        this.deleteBackgroundCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBackgroundCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllBackgroundCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBackgroundCategory";
            }
        };
        this.unlockBackground = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteBackground SET isUnlock = 1 WHERE backgroundId = ?";
            }
        };
        this.deleteBackgroundInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBackground WHERE categoryId == ? AND backgroundId = ?";
            }
        };
        this.deleteAllBackgrounds = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBackground";
            }
        };
        this.deleteBackgroundsInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBackground WHERE categoryId = ?";
            }
        };
        this.unlockAllBackgrounds = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteBackground SET isUnlock = 1";
            }
        };
        this.unlockTextFont = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteTextFont SET isUnlock = 1 WHERE fontId = ?";
            }
        };
        this.deleteTextFont = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteTextFont WHERE fontId = ?";
            }
        };
        this.deleteAllTextFonts = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteTextFont";
            }
        };
        this.unlockAllTextFonts = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteTextFont SET isUnlock = 1";
            }
        };
        this.deleteTextColor = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteTextColor WHERE colorId = ?";
            }
        };
        this.deleteAllTextColors = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteTextColor";
            }
        };
        this.unlockStickerCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteStickerCategory SET isUnlock = 1 WHERE packageId = ?";
            }
        };
        this.deleteStickerCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerCategory WHERE packageId == ?";
            }
        };
        this.deleteAllStickerCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerCategory";
            }
        };
        this.unlockAllStickerCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteStickerCategory SET isUnlock = 1";
            }
        };
        this.deleteStickerColor = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerColor WHERE colorId = ?";
            }
        };
        this.deleteAllStickerColors = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerColor";
            }
        };
        this.deleteBrushCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrushCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllBrushCategories = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrushCategory";
            }
        };
        this.unlockBrush = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteBrush SET isUnlock = 1 WHERE brushId = ?";
            }
        };
        this.deleteBrush = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrush WHERE categoryId == ? AND brushId = ?";
            }
        };
        this.deleteAllBrushes = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrush";
            }
        };
        this.deleteBrushesInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrush WHERE categoryId = ?";
            }
        };
        this.unlockAllBrushes = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteBrush SET isUnlock = 1";
            }
        };
        this.deleteBrushColor = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrushColor WHERE colorId = ?";
            }
        };
        this.deleteAllBrushColors = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteBrushColor";
            }
        };
        this.unlockStickerShopItem = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteStickerShopItem SET isUnlock = 1 WHERE packageId = ?";
            }
        };
        this.markStickerShopItemNotNew = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteStickerShopItem SET isNew = 0 WHERE packageId = ?";
            }
        };
        this.deleteStickerShopItemInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerShopItem WHERE categoryId == ? AND packageId = ?";
            }
        };
        this.deleteStickerShopItemsInCategory = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerShopItem WHERE categoryId = ?";
            }
        };
        this.deleteAllStickerShopItems = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteStickerShopItem";
            }
        };
        this.unlockAllStickerShopItems = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE NoteStickerShopItem SET isUnlock = 1";
            }
        };
    }

    /**
     * Runs on Room's transaction executor (the true flag) and completes with Unit. The whole list
     * goes into one transaction: if any row fails, endTransaction runs without
     * setTransactionSuccessful, every row of this call is rolled back and the exception reaches
     * the caller; an empty list commits nothing.
     */
    @Override
    public Object insertFrames(final List<NoteFrameData> frames, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Room's guard: it throws if this thread carries a suspending transaction's
                // context without holding that transaction, which would otherwise open a separate
                // blocking transaction.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    frameInsertAdapter.insert(frames);
                    // Marks the transaction for commit only after the whole list is written;
                    // without this, endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure alike, committing or rolling back and freeing
                    // the connection for the next caller.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteFrameCategories(final List<NoteFrameCategoryData> frameCategories,
            Continuation<? super Unit> $completion) {
        // Writes the frame category list in one transaction; for example, three categories either
        // all land or, if the second fails, none do.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.frameCategoryInsertAdapter.insert(frameCategories);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteFrameCategoryById(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes the NoteFrameCategory row whose categoryId matches; an id no row has deletes
        // nothing and still completes with Unit. NoteFrame rows of that category stay.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction opens; release
                // further down hands it back so later acquires reuse the compiled SQL instead of
                // building a new one.
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteFrameCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction comes before release so the statement is handed back only
                    // after it has finished its work.
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteFrameCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNoteFrameCategories(Continuation<? super Unit> $completion) {
        // Same acquire, run and release steps as the keyed deletes, written as catch-and-rethrow
        // instead of finally: a failure ends the transaction (rolling back) and releases the
        // statement before rethrowing, and success does both after the try.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllFrameCategories.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // The failure path repeats the cleanup so the statement is returned and the
                    // transaction closed even when the DELETE throws.
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllFrameCategories.release(acquire);
                    throw e;
                }
                // Reached only when the DELETE succeeded, so this endTransaction commits.
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllFrameCategories.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockFrame(final long templateId, Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 on every NoteFrame row with this templateId; an unknown templateId
        // updates no rows and still completes, and a second call leaves the same state.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockFrame.acquire();
                acquire.bindLong(1, templateId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockFrame.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteFrameById(final long categoryId, final long templateId,
            Continuation<? super Unit> $completion) {
        // Removes frames matching both keys: (3, 42) deletes only rows with categoryId 3 and
        // templateId 42, leaving template 42 in other categories.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteFrameInCategory.acquire();
                // Binding order follows the SQL, categoryId to parameter 1 and templateId to
                // parameter 2; swapping them would match other rows or none.
                acquire.bindLong(1, categoryId);
                acquire.bindLong(2, templateId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteFrameInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteFramesByCategory(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes every NoteFrame row with this categoryId, for example all frames of category 5
        // at once, and leaves the NoteFrameCategory row in place.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteFramesInCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteFramesInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object unlockAllNoteFrames(Continuation<? super Unit> $completion) {
        // Unlocks all frames in one UPDATE with nothing bound, using the same catch-and-rethrow
        // cleanup as the other whole-table statements.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllFrames.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllFrames.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllFrames.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object insertZipInfo(final List<NoteZipInfoData> zipInfo,
            Continuation<? super Unit> $completion) {
        // Writes the archive info list in one transaction; rows are written in list order, so when
        // two entries clash on the same key, the later one is the one stored.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.zipInfoInsertAdapter.insert(zipInfo);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNoteZipInfo(Continuation<? super Unit> $completion) {
        // Empties NoteZipInfo, after which findNoteTextFontByPath returns null for any path until
        // new rows are inserted.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllZipInfo.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllZipInfo.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllZipInfo.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteBackgroundCategoryById(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes only the NoteBackgroundCategory row with this categoryId; backgrounds that still
        // carry the id stay in NoteBackground unless deleteBackgroundsByCategory is also called.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBackgroundCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBackgroundCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNoteBackgroundCategories(Continuation<? super Unit> $completion) {
        // Empties NoteBackgroundCategory in one statement, leaving NoteBackground untouched.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllBackgroundCategories.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllBackgroundCategories.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllBackgroundCategories.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockBackground(final long backgroundId,
            Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 for every background with this backgroundId, whatever its category.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockBackground.acquire();
                acquire.bindLong(1, backgroundId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockBackground.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBackgroundByCategoryAndId(final long categoryId, final long backgroundId,
            Continuation<? super Unit> $completion) {
        // Deletes a single background from a single category: (2, 17) removes backgroundId 17 only
        // where categoryId is 2.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBackgroundInCategory.acquire();
                // Parameter 1 is categoryId and parameter 2 is backgroundId, matching the WHERE
                // clause's order.
                acquire.bindLong(1, categoryId);
                acquire.bindLong(2, backgroundId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBackgroundInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBackgroundsByCategory(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes every NoteBackground row with this categoryId; a category with no backgrounds
        // changes nothing.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBackgroundsInCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBackgroundsInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object unlockAllBackgrounds(Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 on all backgrounds in one UPDATE, with the same failure cleanup as
        // the other whole-table statements.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllBackgrounds.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllBackgrounds.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllBackgrounds.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockTextFont(final long fontId, Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 on every NoteTextFont row with this fontId; an unknown id updates no
        // rows.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockTextFont.acquire();
                acquire.bindLong(1, fontId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockTextFont.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteTextFontById(final long fontId,
            Continuation<? super Unit> $completion) {
        // Deletes text fonts by fontId, the external key, not by the row's id column.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteTextFont.acquire();
                acquire.bindLong(1, fontId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteTextFont.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllTextFonts(Continuation<? super Unit> $completion) {
        // Empties NoteTextFont; countNoteTextFonts reads 0 afterwards.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllTextFonts.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllTextFonts.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllTextFonts.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockAllTextFonts(Continuation<? super Unit> $completion) {
        // Unlocks every text font in one UPDATE with nothing bound.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllTextFonts.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllTextFonts.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllTextFonts.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteTextColorById(final long colorId,
            Continuation<? super Unit> $completion) {
        // Deletes text colors by colorId rather than by the row's id column.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteTextColor.acquire();
                acquire.bindLong(1, colorId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteTextColor.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllTextColors(Continuation<? super Unit> $completion) {
        // Empties NoteTextColor in one statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllTextColors.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllTextColors.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllTextColors.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockStickerCategory(final long packageId,
            Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 on NoteStickerCategory rows with this packageId; NoteStickerShopItem
        // rows that share the packageId are not touched, since unlockStickerShopItem updates that
        // table.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockStickerCategory.acquire();
                acquire.bindLong(1, packageId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockStickerCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteStickerCategoryById(final long packageId,
            Continuation<? super Unit> $completion) {
        // Deletes sticker categories by packageId, leaving shop items with the same packageId in
        // place.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteStickerCategory.acquire();
                acquire.bindLong(1, packageId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteStickerCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllStickerCategories(Continuation<? super Unit> $completion) {
        // Empties NoteStickerCategory; countNoteStickerCategories reads 0 afterwards.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllStickerCategories.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllStickerCategories.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllStickerCategories.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockAllStickerCategories(Continuation<? super Unit> $completion) {
        // Unlocks every sticker category in one UPDATE with nothing bound.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllStickerCategories.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllStickerCategories.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllStickerCategories.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteStickerColorById(final long colorId,
            Continuation<? super Unit> $completion) {
        // Deletes sticker colors by colorId.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteStickerColor.acquire();
                acquire.bindLong(1, colorId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteStickerColor.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllStickerColors(Continuation<? super Unit> $completion) {
        // Empties NoteStickerColor in one statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllStickerColors.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllStickerColors.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllStickerColors.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteNoteBrushCategoryById(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes the NoteBrushCategory row with this categoryId; brushes of that category stay in
        // NoteBrush unless deleteBrushesByCategory is also called.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBrushCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBrushCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNoteBrushCategories(Continuation<? super Unit> $completion) {
        // Empties NoteBrushCategory, leaving NoteBrush untouched.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllBrushCategories.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllBrushCategories.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllBrushCategories.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockBrush(final long brushId, Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 for every brush with this brushId, across all categories.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockBrush.acquire();
                acquire.bindLong(1, brushId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockBrush.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBrushByCategoryAndId(final long categoryId, final long brushId,
            Continuation<? super Unit> $completion) {
        // Deletes one brush from one category: (4, 9) removes brushId 9 only where categoryId is
        // 4.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBrush.acquire();
                // categoryId fills parameter 1 and brushId parameter 2, following the WHERE
                // clause.
                acquire.bindLong(1, categoryId);
                acquire.bindLong(2, brushId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBrush.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBrushesByCategory(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes every NoteBrush row with this categoryId; countNoteBrushesByCategory then reads
        // 0 for it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBrushesInCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBrushesInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object unlockAllNoteBrushes(Continuation<? super Unit> $completion) {
        // Unlocks every brush in one UPDATE with nothing bound.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllBrushes.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllBrushes.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllBrushes.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object deleteBrushColorById(final long colorId,
            Continuation<? super Unit> $completion) {
        // Deletes brush colors by colorId.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteBrushColor.acquire();
                acquire.bindLong(1, colorId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteBrushColor.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllBrushColors(Continuation<? super Unit> $completion) {
        // Empties NoteBrushColor in one statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllBrushColors.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllBrushColors.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllBrushColors.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockStickerShopItem(final long packageId,
            Continuation<? super Unit> $completion) {
        // Sets isUnlock to 1 on shop items with this packageId; the isNew flag is left as it is.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockStickerShopItem.acquire();
                acquire.bindLong(1, packageId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.unlockStickerShopItem.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object markStickerShopItemNotNew(final long packageId,
            Continuation<? super Unit> $completion) {
        // Sets isNew to 0 for shop items with this packageId; calling it again changes nothing
        // further.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.markStickerShopItemNotNew.acquire();
                acquire.bindLong(1, packageId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.markStickerShopItemNotNew.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteStickerShopItemByCategoryAndId(final long categoryId,
            final long packageId,
            Continuation<? super Unit> $completion) {
        // Deletes one shop item from one category: (1, 300) removes packageId 300 only where
        // categoryId is 1.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteStickerShopItemInCategory.acquire();
                // categoryId is parameter 1 and packageId parameter 2, matching the WHERE clause.
                acquire.bindLong(1, categoryId);
                acquire.bindLong(2, packageId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteStickerShopItemInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteStickerShopItemsByCategory(final long categoryId,
            Continuation<? super Unit> $completion) {
        // Deletes every shop item with this categoryId; countStickerShopItemsInCategory then reads
        // 0 for it.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteStickerShopItemsInCategory.acquire();
                acquire.bindLong(1, categoryId);
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                                        // release the shared statement
                    NoteResourceDaoImpl.this.deleteStickerShopItemsInCategory.release(acquire);
                }
            }
        }, $completion);
    }

    public Object deleteAllStickerShopItems(Continuation<? super Unit> $completion) {
        // Empties NoteStickerShopItem; clearStickerShopItems calls this inside its own
        // withTransaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.deleteAllStickerShopItems.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.deleteAllStickerShopItems.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.deleteAllStickerShopItems.release(acquire);
                return result;
            }
        }, $completion);
    }

    @Override
    public Object unlockAllStickerShopItems(Continuation<? super Unit> $completion) {
        // Unlocks every shop item in one UPDATE with nothing bound.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = NoteResourceDaoImpl.this.unlockAllStickerShopItems.acquire();
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    NoteResourceDaoImpl.this.unlockAllStickerShopItems.release(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.endTransaction();
                                // release the shared statement
                    NoteResourceDaoImpl.this.unlockAllStickerShopItems.release(acquire);
                return result;
            }
        }, $completion);
    }

    /**
     * Wraps deleteAllStickerShopItems in kb2.b, and returns Unit.INSTANCE unless the inner call suspended.
     */
    @Override
    public Object clearStickerShopItems(Continuation<? super Unit> $completion) {
        // withTransaction opens a suspending transaction and runs the block with its own
        // continuation, so the nested delete joins that transaction instead of opening a separate
        // one.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                // The block's single argument is the continuation withTransaction supplies, cast
                // back so it can be passed to the inner suspend call.
                Continuation continuation = (Continuation) o;
                Object result = NoteResourceDaoImpl.this.deleteAllStickerShopItems(continuation);
                // If the delete finished without suspending, its value is swapped for Unit.INSTANCE. The
                // suspended marker is passed through unchanged so the caller resumes later.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }, $completion);
    }

    @Override
    public Object clearAllNoteResources(Continuation<? super Unit> $completion) {
        // Runs NoteDao's default clearAllNoteResources body with this instance inside one
        // withTransaction, so the DAO calls it makes here share the transaction and a failure in
        // any of them rolls all back. The block's result, including the suspended marker, is
        // returned as is.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.clearAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object unlockAllNoteResources(Continuation<? super Unit> $completion) {
        // Runs NoteDao's default unlockAllNoteResources body inside one withTransaction; an
        // exception from any DAO call it makes rolls back the updates already applied in this
        // call.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.unlockAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object resetAllNoteResources(Continuation<? super Unit> $completion) {
        // Runs NoteDao's default resetAllNoteResources body inside one withTransaction, so the DAO
        // calls it makes on this object commit together when the body finishes.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.resetAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteFrameCategories(final List<NoteFrameCategoryData> frameCategories,
            Continuation<? super Unit> $completion) {
        // Runs NoteDao's default upsertNoteFrameCategories body with the given list inside one
        // transaction; the list is captured by the block and passed through unchanged.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteFrameCategories(NoteResourceDaoImpl.this,
                        frameCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBackgroundCategories(final List<NoteBackgroundCategoryData> backgroundCategories,
            Continuation<? super Unit> $completion) {
        // Same transaction wrapping for background categories: the default body gets this
        // instance, the list and the transaction's continuation.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteBackgroundCategories(NoteResourceDaoImpl.this,
                        backgroundCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBackgrounds(final List<NoteBackgroundData> backgrounds,
            Continuation<? super Unit> $completion) {
        // Writes the background list in one transaction; each entity's coordinate list is joined
        // by the adapter, so a failure on any row rolls back the whole list.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.backgroundInsertAdapter.insert(backgrounds);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteBackgroundsByCategory(final long categoryId,
            final List<NoteBackgroundData> backgrounds,
            Continuation<? super Unit> $completion) {
        // Runs NoteDao's default replaceNoteBackgroundsByCategory body with categoryId and the
        // list inside one transaction, so the DAO calls it makes for that category commit
        // together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.replaceNoteBackgroundsByCategory(NoteResourceDaoImpl.this,
                        categoryId, backgrounds, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteFramesByCategory(final long categoryId,
            final List<NoteFrameData> frames,
            Continuation<? super Unit> $completion) {
        // Runs the default replaceNoteFramesByCategory body inside one transaction; categoryId and
        // frames are captured by the block and passed through as given.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.replaceNoteFramesByCategory(NoteResourceDaoImpl.this,
                        categoryId, frames, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteBrushesByCategory(final long categoryId,
            final List<NoteBrushData> brushes,
            Continuation<? super Unit> $completion) {
        // Runs the default replaceNoteBrushesByCategory body for one category inside one
        // transaction, so a failure in any DAO call it makes undoes the others.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.replaceNoteBrushesByCategory(NoteResourceDaoImpl.this,
                        categoryId, brushes, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteTextFonts(final List<NoteTextFontData> textFonts,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteTextFonts body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteTextFonts(NoteResourceDaoImpl.this,
                        textFonts, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteTextColors(final List<NoteTextColorData> textColors,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteTextColors body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteTextColors(NoteResourceDaoImpl.this,
                        textColors, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteStickerCategories(
            final List<NoteStickerCategoryData> stickerCategories,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteStickerCategories body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteStickerCategories(NoteResourceDaoImpl.this,
                        stickerCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteStickerShopItemsByCategory(final long categoryId,
            final List<NoteStickerShopItemData> stickerItems,
            Continuation<? super Unit> $completion) {
        // Runs the default replaceNoteStickerShopItemsByCategory body with categoryId and the
        // items inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.replaceNoteStickerShopItemsByCategory(NoteResourceDaoImpl.this,
                        categoryId, stickerItems, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteStickerColors(final List<NoteStickerColorData> stickerColors,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteStickerColors body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteStickerColors(NoteResourceDaoImpl.this,
                        stickerColors, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBrushCategories(final List<NoteBrushCategoryData> brushCategories,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteBrushCategories body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteBrushCategories(NoteResourceDaoImpl.this,
                        brushCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBrushColors(final List<NoteBrushColorData> brushColors,
            Continuation<? super Unit> $completion) {
        // Runs the default upsertNoteBrushColors body with the list inside one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation continuation = (Continuation) o;
                return NoteDao.DefaultImpls.upsertNoteBrushColors(NoteResourceDaoImpl.this,
                        brushColors, continuation);
            }
        }, $completion);
    }

    @Override
    public Object insertNoteTextFonts(final List<NoteTextFontData> textFonts,
            Continuation<? super Unit> $completion) {
        // Writes the text font list in one transaction; an entity with id 0 is stored with a NULL
        // id through the adapter's nullif.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.textFontInsertAdapter.insert(textFonts);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteTextColors(final List<NoteTextColorData> textColors,
            Continuation<? super Unit> $completion) {
        // Writes the text color list in one transaction on the transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.textColorInsertAdapter.insert(textColors);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteStickerCategories(final List<NoteStickerCategoryData> stickerCategories,
            Continuation<? super Unit> $completion) {
        // Writes the sticker category list in one transaction; each entity's stickerList is
        // converted to text while it is bound.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.stickerCategoryInsertAdapter.insert(stickerCategories);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteStickerColors(final List<NoteStickerColorData> stickerColors,
            Continuation<? super Unit> $completion) {
        // Writes the sticker color list in one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.stickerColorInsertAdapter.insert(stickerColors);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBrushCategories(final List<NoteBrushCategoryData> brushCategories,
            Continuation<? super Unit> $completion) {
        // Writes the brush category list in one transaction, storing each isFirstCategory flag as
        // 1 or 0.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.brushCategoryInsertAdapter.insert(brushCategories);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBrushes(final List<NoteBrushData> brushes,
            Continuation<? super Unit> $completion) {
        // Writes the brush list in one transaction; if the fifth of ten brushes fails, the four
        // already written are rolled back too.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.brushInsertAdapter.insert(brushes);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBrushColors(final List<NoteBrushColorData> brushColors,
            Continuation<? super Unit> $completion) {
        // Writes the brush color list in one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.brushColorInsertAdapter.insert(brushColors);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteStickerShopItems(final List<NoteStickerShopItemData> stickerItems,
            Continuation<? super Unit> $completion) {
        // Writes the shop item list in one transaction, with each stickerList converted to text.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.stickerShopItemInsertAdapter.insert(stickerItems);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBackgroundCategories(
            final List<NoteBackgroundCategoryData> backgroundCategories,
            Continuation<? super Unit> $completion) {
        // Writes the background category list in one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                NoteResourceDaoImpl.this.database.assertNotSuspendingTransaction();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    NoteResourceDaoImpl.this.backgroundCategoryInsertAdapter.insert(backgroundCategories);
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object countStickerShopItemsInCategory(final long categoryId,
            Continuation<? super Integer> $completion) {
        // COUNT(*) always returns exactly one row, holding 0 when no row matches. The null result
        // below is therefore reached only if the cursor comes back empty. The 1 passed to RoomSQLiteQuery.a
        // equals the number of ? placeholders in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteStickerShopItem WHERE categoryId = ?", 1);
        // Bound on the caller's thread before dispatch; the query itself runs later on Room's
        // query executor.
        _statement.bindLong(1, categoryId);
        // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
        // pending read.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag runs the read outside a transaction on Room's query executor, and the
        // result reaches the caller through $completion.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                // maybeCopy is false, so the cursor is read directly rather than copied into
                // memory first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // moveToFirst is false only for an empty cursor, and isNull guards a NULL
                    // count; either way the boxed result stays null.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, since release gives the
                    // RoomSQLiteQuery back for reuse and it must no longer be in use.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteStickerCategories(Continuation<? super Integer> $completion) {
        // With no WHERE clause, an empty table gives 0, not null. The 0 passed to RoomSQLiteQuery.a equals the
        // number of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteStickerCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, with 12 sticker categories stored, the single row holds 12 and the
                // caller receives Integer 12.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    // Closing first and releasing second holds on failure too, because both run in
                    // finally.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public DataSource.Factory<Integer, NoteStickerCategoryData> getStickerCategoriesPaged() {
        // Each column is aliased to its own name, so the cursor's column names match the entity's
        // field names; rows are ordered by id.
        final String _sql = "SELECT `NoteStickerCategory`.`id` AS `id`, `NoteStickerCategory`.`packageId` AS `packageId`, `NoteStickerCategory`.`packageName` AS `packageName`, `NoteStickerCategory`.`stickerType` AS `stickerType`, `NoteStickerCategory`.`isUnlock` AS `isUnlock`, `NoteStickerCategory`.`isVideoAd` AS `isVideoAd`, `NoteStickerCategory`.`stickerList` AS `stickerList` FROM NoteStickerCategory ORDER BY id";
        // Acquired once and never released in this method; the factory keeps this one query and
        // passes it to every DataSource it creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteStickerCategoryData>() {
            @Override
            public DataSource create() {
                return new NoteStickerCategoryPagingSource(this, database, _statement, false, true, "NoteStickerCategory");
            }
        };
    }

    @Override
    public Object getStickerCategoryById(final long packageId,
            Continuation<? super NoteStickerCategoryData> $completion) {
        // Matches packageId rather than id and has no LIMIT; if several rows share a packageId,
        // only the first the cursor returns is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteStickerCategory WHERE packageId = ?", 1);
        _statement.bindLong(1, packageId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<NoteStickerCategoryData>() {
            @Override
            public NoteStickerCategoryData call() {
                NoteStickerCategoryData _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved by name before any row is read, so a missing
                    // column throws right away instead of reading a wrong index.
                    int _indexId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _indexPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
                    int _indexPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    int _indexType = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerType");
                    int _indexUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
                    int _indexAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoAd");
                    int _indexList = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerList");
                    // No row means the method completes with null rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_indexId);
                        final long _tmpPackId;
                        _tmpPackId = _cursor.getLong(_indexPackId);
                        final String _tmpPackName;
                        // packageName may be NULL in the table, so it is read through isNull
                        // first; getString alone would give no way to tell NULL from text.
                        if (_cursor.isNull(_indexPackName)) {
                            _tmpPackName = null;
                        } else {
                            _tmpPackName = _cursor.getString(_indexPackName);
                        }
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_indexType);
                        final int _tmpUnLock;
                        _tmpUnLock = _cursor.getInt(_indexUnLock);
                        final int _tmpAd;
                        _tmpAd = _cursor.getInt(_indexAd);
                        final String _tmpList;
                        if (_cursor.isNull(_indexList)) {
                            _tmpList = null;
                        } else {
                            _tmpList = _cursor.getString(_indexList);
                        }
                        // The stored stickerList text, or null when the column is NULL, goes
                        // through stickerListConverter.fromJson, the inverse of the toJson used
                        // when binding.
                        _result = new NoteStickerCategoryData(_tmpId, _tmpPackId, _tmpPackName, _tmpType, _tmpUnLock, _tmpAd, stickerListConverter.fromJson(_tmpList));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteStickerColors(Continuation<? super Integer> $completion) {
        // Counts all NoteStickerColor rows; an empty table gives Integer 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteStickerColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Stays null unless the cursor yields a non-NULL first column.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteTextFonts(Continuation<? super Integer> $completion) {
        // Counts all NoteTextFont rows; after deleteAllTextFonts the result is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteTextFont", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Filled from column 0 of the only row that COUNT returns.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteTextColors(Continuation<? super Integer> $completion) {
        // Counts all NoteTextColor rows, with no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteTextColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, 8 stored colors give Integer 8.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBackgroundCategoryRows(Continuation<? super Integer> $completion) {
        // Counts all NoteBackgroundCategory rows; the backgrounds themselves are counted per
        // category by countNoteBackgroundsByCategory.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteBackgroundCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Filled from column 0 when the row is present.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushCategoryRows(Continuation<? super Integer> $completion) {
        // Counts all NoteBrushCategory rows, with no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteBrushCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, 4 brush categories give Integer 4.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteFrameCategories(Continuation<? super Integer> $completion) {
        // Counts all NoteFrameCategory rows, with no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteFrameCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Stays null only when the cursor has no row or the count is NULL.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushColors(Continuation<? super Integer> $completion) {
        // Counts all NoteBrushColor rows, with no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteBrushColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Filled from column 0 of the single result row.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushesByCategory(final long categoryId,
            Continuation<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. RoomSQLiteQuery.a gets 1 for the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteBrush WHERE categoryId = ?", 1);
        // categoryId is bound before dispatch, so the query is ready when the executor runs it.
        _statement.bindLong(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, category 3 with 7 brushes gives Integer 7.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteFramesByCategory(final long categoryId,
            Continuation<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. RoomSQLiteQuery.a gets 1 for the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteFrame WHERE categoryId = ?", 1);
        // categoryId is bound before dispatch; the count covers NoteFrame rows only, not the
        // category table.
        _statement.bindLong(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, category 2 with 5 frames gives Integer 5.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBackgroundsByCategory(final long categoryId,
            Continuation<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. RoomSQLiteQuery.a gets 1 for the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NoteBackground WHERE categoryId = ?", 1);
        // categoryId is bound before dispatch; the count covers NoteBackground rows only.
        _statement.bindLong(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                // For example, a category with 10 backgrounds gives Integer 10.
                Integer _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public DataSource.Factory<Integer, NoteFrameData> getFramePagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once here, so every DataSource this factory creates pages the same
        // category; another category needs a new factory.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteFrame WHERE categoryId = ? ORDER BY id", 1);
        _statement.bindLong(1, categoryId);
        // The query is not released here; the factory passes the same bound instance to each
        // DataSource it creates.
        return new DataSource.Factory<Integer, NoteFrameData>() {
            @Override
            public DataSource create() {
                return new NoteFrameCursorReader(this, database, _statement, false, true, "NoteFrame");
            }
        };
    }

    @Override
    public Object getFrameById(final long id, Continuation<? super NoteFrameData> $completion) {
        // Matches the id argument against templateId, not the row's id column, and LIMIT 1 keeps
        // only the first match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteFrame WHERE templateId = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<NoteFrameData>() {
            @Override
            public NoteFrameData call() {
                NoteFrameData _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All nine column indexes are resolved by name before reading, so a missing
                    // column throws before any value is read.
                    int _indexId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _indexTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
                    int _indexName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _indexPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    int _indexUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _indexUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlock");
                    int _indexIsAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoAd");
                    int _indexRep = CursorUtil.getColumnIndexOrThrow(_cursor, "repTuy");
                    int _indexCg = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_indexId);
                        final long _tmpTempId;
                        _tmpTempId = _cursor.getLong(_indexTempId);
                        final String _tmpName;
                        // The four text columns name, preview, url and repTuy can be NULL and each
                        // is read through isNull first.
                        if (_cursor.isNull(_indexName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_indexName);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(_indexPreview)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(_indexPreview);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_indexUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_indexUrl);
                        }
                        final int _tmpUnLock;
                        _tmpUnLock = _cursor.getInt(_indexUnLock);
                        final int _tmpIsAd;
                        _tmpIsAd = _cursor.getInt(_indexIsAd);
                        final String _tmpRep;
                        if (_cursor.isNull(_indexRep)) {
                            _tmpRep = null;
                        } else {
                            _tmpRep = _cursor.getString(_indexRep);
                        }
                        // The constructor takes eight values; categoryId is not among them and is
                        // set on the object right after.
                        _result = new NoteFrameData(_tmpId, _tmpTempId, _tmpName, _tmpPreview, _tmpUrl, _tmpUnLock, _tmpIsAd, _tmpRep);
                        // Without this assignment the returned frame would keep the constructor's
                        // categoryId rather than the stored one.
                        _result.categoryId = _cursor.getLong(_indexCg);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public DataSource.Factory<Integer, NoteBrushData> getBrushPagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once when the factory is made, and rows are ordered by id for every
        // DataSource it creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteBrush WHERE categoryId = ? ORDER BY id", 1);
        _statement.bindLong(1, categoryId);
        return new DataSource.Factory<Integer, NoteBrushData>() {
            @Override
            public DataSource create() {
                return new NoteBrushPagingSource(this, database, _statement, false, true, "NoteBrush");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteFrameCategoryData> getFrameCategoriesPaged() {
        // Aliased columns in id order; no placeholders, so the query is used exactly as built.
        final String _sql = "SELECT `NoteFrameCategory`.`id` AS `id`, `NoteFrameCategory`.`categoryId` AS `categoryId`, `NoteFrameCategory`.`categoryName` AS `categoryName` FROM NoteFrameCategory ORDER BY id";
        // Held by the factory for every DataSource it creates and not released in this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteFrameCategoryData>() {
            @Override
            public DataSource create() {
                return new NoteFrameCategoryLoader(this, database, _statement, false, true, "NoteFrameCategory");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteBrushCategoryData> getBrushCategoriesPaged() {
        // Selects all four columns, including isFirstCategory, aliased to their own names and
        // ordered by id.
        final String _sql = "SELECT `NoteBrushCategory`.`id` AS `id`, `NoteBrushCategory`.`categoryId` AS `categoryId`, `NoteBrushCategory`.`categoryName` AS `categoryName`, `NoteBrushCategory`.`isFirstCategory` AS `isFirstCategory` FROM NoteBrushCategory ORDER BY id";
        // Held by the factory and not released here, as with the other paged queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteBrushCategoryData>() {
            @Override
            public DataSource create() {
                return new NoteBrushCategoryPagingSource(this, database, _statement, false, true, "NoteBrushCategory");
            }
        };
    }

    @Override
    public Object getBrushCategoryById(final long categoryId,
            Continuation<? super NoteBrushCategoryData> $completion) {
        // Matches categoryId rather than id and has no LIMIT, so only the first matching row is
        // read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteBrushCategory WHERE categoryId = ?", 1);
        _statement.bindLong(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<NoteBrushCategoryData>() {
            @Override
            public NoteBrushCategoryData call() {
                NoteBrushCategoryData _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _indexId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _indexCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    int _indexCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    int _indexIsFirstCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstCategory");
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_indexId);
                        final long _tmpCategoryId;
                        _tmpCategoryId = _cursor.getLong(_indexCategoryId);
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_indexCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_indexCategoryName);
                        }
                        // The constructor takes three values; isFirstCategory is set afterwards
                        // from its own column.
                        _result = new NoteBrushCategoryData(_tmpId, _tmpCategoryId, _tmpCategoryName);
                        final int _tmpIsFirstCategory;
                        _tmpIsFirstCategory = _cursor.getInt(_indexIsFirstCategory);
                        // Any nonzero integer maps to true, so a stored 1 reads back as true and 0
                        // as false.
                        _result.isFirstCategory = _tmpIsFirstCategory != 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public DataSource.Factory<Integer, NoteBackgroundCategoryData> getBackgroundCategoriesPaged() {
        // Selects the three category columns, aliased to their own names and ordered by id.
        final String _sql = "SELECT `NoteBackgroundCategory`.`id` AS `id`, `NoteBackgroundCategory`.`categoryId` AS `categoryId`, `NoteBackgroundCategory`.`categoryName` AS `categoryName` FROM NoteBackgroundCategory ORDER BY id";
        // Held by the factory for every DataSource it creates and not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteBackgroundCategoryData>() {
            @Override
            public DataSource create() {
                return new NoteBackgroundCategoryDataMapper(this, database, _statement, false, true, "NoteBackgroundCategory");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteBackgroundData> getBackgroundPagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once, so every DataSource from this factory pages backgrounds of the
        // same category in id order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteBackground WHERE categoryId = ? ORDER BY id", 1);
        _statement.bindLong(1, categoryId);
        return new DataSource.Factory<Integer, NoteBackgroundData>() {
            @Override
            public DataSource create() {
                return new NoteBackgroundPagingSource(this, database, _statement, false, true, "NoteBackground");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteStickerShopItemData> getStickerShopItemsPaged(final long categoryId) {
        // SELECT * keeps every shop item column, and ORDER BY id fixes the order across pages.
        final String _sql = "SELECT * FROM NoteStickerShopItem WHERE categoryId = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound once when the factory is made; another category needs a new factory.
        _statement.bindLong(1, categoryId);
        return new DataSource.Factory<Integer, NoteStickerShopItemData>() {
            @Override
            public DataSource create() {
                return new NoteStickerShopCursorMapper(this, database, _statement, false, true, "NoteStickerShopItem");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteTextFontData> getTextFontPagingSourceFactory() {
        // Selects all six font columns, aliased to their own names and ordered by id.
        final String _sql = "SELECT `NoteTextFont`.`id` AS `id`, `NoteTextFont`.`fontId` AS `fontId`, `NoteTextFont`.`preview` AS `preview`, `NoteTextFont`.`url` AS `url`, `NoteTextFont`.`isUnlock` AS `isUnlock`, `NoteTextFont`.`isVideoAd` AS `isVideoAd` FROM NoteTextFont ORDER BY id";
        // Held by the factory for every DataSource it creates and not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteTextFontData>() {
            @Override
            public DataSource create() {
                return new NoteTextFontPagingSource(this, database, _statement, false, true, "NoteTextFont");
            }
        };
    }

    @Override
    public Object findNoteTextFontByPath(final String fontPath,
            Continuation<? super NoteZipInfoData> $completion) {
        // Looks up NoteZipInfo by imageUrl with the given fontPath, keeping only the first match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NoteZipInfo WHERE imageUrl = ? LIMIT 1", 1);
        // A null fontPath is bound as NULL, and since imageUrl = NULL is never true in SQL, that
        // lookup completes with null.
        if (fontPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fontPath);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<NoteZipInfoData>() {
            @Override
            public NoteZipInfoData call() {
                NoteZipInfoData _result = null;
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _indexUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _indexInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    // With no matching row the method completes with null; otherwise both columns
                    // are read, each may be NULL.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUrl;
                        if (_cursor.isNull(_indexUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_indexUrl);
                        }
                        final String _tmpInfo;
                        if (_cursor.isNull(_indexInfo)) {
                            _tmpInfo = null;
                        } else {
                            _tmpInfo = _cursor.getString(_indexInfo);
                        }
                        _result = new NoteZipInfoData(_tmpUrl, _tmpInfo);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public DataSource.Factory<Integer, NoteTextColorData> getTextColorPagingSourceFactory() {
        // Selects the three color columns, aliased to their own names and ordered by id.
        final String _sql = "SELECT `NoteTextColor`.`id` AS `id`, `NoteTextColor`.`colorId` AS `colorId`, `NoteTextColor`.`color` AS `color` FROM NoteTextColor ORDER BY id";
        // Held by the factory for every DataSource it creates and not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteTextColorData>() {
            @Override
            public DataSource create() {
                return new NoteTextColorQuery(this, database, _statement, false, true, "NoteTextColor");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteStickerColorData> getStickerColorPagingSourceFactory() {
        // Selects the three sticker color columns, aliased to their own names and ordered by id.
        final String _sql = "SELECT `NoteStickerColor`.`id` AS `id`, `NoteStickerColor`.`colorId` AS `colorId`, `NoteStickerColor`.`color` AS `color` FROM NoteStickerColor ORDER BY id";
        // Held by the factory for every DataSource it creates and not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteStickerColorData>() {
            @Override
            public DataSource create() {
                return new NoteStickerColorQuery(this, database, _statement, false, true, "NoteStickerColor");
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, NoteBrushColorData> getBrushColorPagingSourceFactory() {
        // Selects the three brush color columns, aliased to their own names and ordered by id.
        final String _sql = "SELECT `NoteBrushColor`.`id` AS `id`, `NoteBrushColor`.`colorId` AS `colorId`, `NoteBrushColor`.`color` AS `color` FROM NoteBrushColor ORDER BY id";
        // Held by the factory for every DataSource it creates and not released here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, NoteBrushColorData>() {
            @Override
            public DataSource create() {
                return new NoteBrushColorQuery(this, database, _statement, false, true, "NoteBrushColor");
            }
        };
    }

    /** Empties NoteFrame (the frames of every category). */
    @Override
    public Object deleteAllNoteFrames(Continuation<? super Unit> $completion) {
        // NoteFrameCategory rows are not touched, so the categories remain with no frames under
        // them.
        return executeDelete(this.deleteAllFrames, $completion);
    }

    /** Empties NoteBackground (the backgrounds of every category). */
    @Override
    public Object deleteAllNoteBackgrounds(Continuation<? super Unit> $completion) {
        // NoteBackgroundCategory rows are not touched, so the categories remain with no
        // backgrounds under them.
        return executeDelete(this.deleteAllBackgrounds, $completion);
    }

    /** Empties NoteBrush (the brushes of every category). */
    @Override
    public Object deleteAllNoteBrushes(Continuation<? super Unit> $completion) {
        // NoteBrushCategory rows are not touched, so the categories remain with no brushes under
        // them.
        return executeDelete(this.deleteAllBrushes, $completion);
    }

    /**
     * Shared body for the three whole-table deletes: it acquires the given statement, runs it in a
     * transaction on the transaction executor, and in finally both ends the transaction and
     * releases the statement, so the statement is returned on failure too.
     */
    private Object executeDelete(final SharedSQLiteStatement statement, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = statement.acquire();
                NoteResourceDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Marks the commit only after the DELETE succeeded; if it throws,
                    // endTransaction below rolls back.
                    NoteResourceDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    NoteResourceDaoImpl.this.database.endTransaction();
                    statement.release(acquire);
                }
                // Reached only when no exception left the try, so the caller sees Unit only after
                // a committed delete.
                return Unit.INSTANCE;
            }
        }, $completion);
    }
}
