/*
 * Stores and reads ten SQLite tables through Room: fonts, frames and frame categories, sticker
 * categories, work sticker items, category covers, category sticker categories, timer styles and
 * their categories, and note zip info. The constructor builds one insertion adapter per table and
 * one reusable shared statement per delete or update, all bound to the same RoomDatabase. The
 * suspend methods later borrow these, run them on Room's coroutine executors inside a transaction,
 * and hand them back. List-valued fields become JSON text on write and are parsed back on read
 * through the converter fields. Paged reads return DataSource.Factory objects, while counts and
 * single-row reads return nullable values. Every replace method and nukeAllFrames run
 * EphemeralDao's default implementations inside a suspending Room transaction, and
 * deleteAllStickerCategories and deleteAllWorkStickerShopItems wrap their own delete the same way.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dornenex.toxx.data.data.CategoryCoverCategoryData;
import com.dornenex.toxx.data.data.CategoryStickerCategoryData;
import com.dornenex.toxx.data.data.FontData;
import com.dornenex.toxx.data.data.FrameCategoryData;
import com.dornenex.toxx.data.data.FrameData;
import com.dornenex.toxx.data.data.NoteZipInfoData;
import com.dornenex.toxx.data.data.StickerCategoryData;
import com.dornenex.toxx.data.data.TimerStyleCategoryData;
import com.dornenex.toxx.data.data.TimerStyleData;
import com.dornenex.toxx.data.data.WorkStickerShopItemData;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
/**
 * Implements EphemeralDao on top of one RoomDatabase. Every field is final and set once in the
 * constructor, so one instance can serve many callers; reuse of each compiled statement across
 * concurrent callers is left to SharedSQLiteStatement's own acquire and release.
 */
public final class ShopDao_Impl implements EphemeralDao {

    /**
     * The single database that every adapter, shared statement and query in this class runs
     * against. Because they all go through this one object, a transaction begun on it covers any
     * of them called while it is open.
     */
    public final RoomDatabase database;
    /**
     * One insertion adapter per table. Each supplies the INSERT OR REPLACE text and a bind routine
     * that copies an entity's fields into the compiled statement in column order.
     * EntityInsertionAdapter.insert(list) reuses one compiled statement for every element of the
     * list.
     */
    public final EntityInsertionAdapter<FrameCategoryData> frameCategoryInsertionAdapter;
    public final EntityInsertionAdapter<FrameData> frameInsertionAdapter;
    public final EntityInsertionAdapter<FontData> fontInsertionAdapter;
    public final EntityInsertionAdapter<StickerCategoryData> stickerCategoryInsertionAdapter;
    public final EntityInsertionAdapter<WorkStickerShopItemData> workStickerShopItemInsertionAdapter;
    public final EntityInsertionAdapter<CategoryCoverCategoryData> categoryCoverCategoryInsertionAdapter;
    public final EntityInsertionAdapter<CategoryStickerCategoryData> categoryStickerCategoryInsertionAdapter;
    public final EntityInsertionAdapter<TimerStyleCategoryData> timerStyleCategoryInsertionAdapter;
    public final EntityInsertionAdapter<TimerStyleData> timerStyleInsertionAdapter;
    public final EntityInsertionAdapter<NoteZipInfoData> noteZipInfoInsertionAdapter;
    /**
     * Four JSON converters, each built with its own integer argument and each tied to particular
     * list fields. templateList of Frame uses the first. stickerList of StickerCategory and
     * WorkStickerShopItem shares the second. coverList of CategoryCoverCategory uses the third,
     * and stickerList of CategoryStickerCategory uses the fourth. The same instance writes a list
     * through adapter.toJson and, where this class reads the column, parses it back through
     * fromJson.
     */
    public final DateConverter templateListConverter = new DateConverter(1);
    public final DateConverter stickerListConverter = new DateConverter(6);
    public final DateConverter coverListConverter = new DateConverter(0);
    public final DateConverter categoryStickerListConverter = new DateConverter(2);
    /**
     * Delete and update statements, one per SQL text. Each use must follow acquire, bind, execute,
     * release in that order. Release returns the compiled statement to its SharedSQLiteStatement;
     * a later acquire can then reuse it instead of compiling a new one.
     */
    public final SharedSQLiteStatement deleteFrameCategoryByClassifyIdStatement;
    public final SharedSQLiteStatement deleteAllFrameCategoriesStatement;
    public final SharedSQLiteStatement deleteFrameByParentAndCategoryStatement;
    public final SharedSQLiteStatement deleteAllFramesStatement;
    public final SharedSQLiteStatement deleteFramesByParentStatement;
    public final SharedSQLiteStatement deleteFontByFontIdStatement;
    public final SharedSQLiteStatement deleteAllFontsStatement;
    public final SharedSQLiteStatement deleteStickerCategoryByPackageIdStatement;
    public final SharedSQLiteStatement deleteAllStickerCategoriesStatement;
    /**
     * Both UPDATE statements on WorkStickerShopItem match on packageId alone. They change that
     * package's rows in every category at once, and a packageId with no rows changes nothing
     * without raising an error.
     */
    public final SharedSQLiteStatement unlockWorkStickerShopItemsStatement;
    public final SharedSQLiteStatement markWorkStickerShopItemsNotNewStatement;
    public final SharedSQLiteStatement deleteWorkStickerShopItemByCategoryAndPackageStatement;
    public final SharedSQLiteStatement deleteWorkStickerShopItemsByCategoryStatement;
    public final SharedSQLiteStatement deleteAllWorkStickerShopItemsStatement;
    public final SharedSQLiteStatement deleteCategoryCoversByCategoryStatement;
    public final SharedSQLiteStatement deleteAllCategoryCoversStatement;
    public final SharedSQLiteStatement deleteCategoryStickerCategoriesByCategoryStatement;
    public final SharedSQLiteStatement deleteAllCategoryStickerCategoriesStatement;
    public final SharedSQLiteStatement deleteTimerStyleCategoriesByCategoryStatement;
    public final SharedSQLiteStatement deleteAllTimerStyleCategoriesStatement;
    public final SharedSQLiteStatement deleteTimerStyleByParentAndBgStatement;
    public final SharedSQLiteStatement deleteTimerStylesByParentStatement;
    public final SharedSQLiteStatement deleteAllTimerStylesStatement;

    /**
     * Only creates adapter and statement objects and does not touch the database. SQL is compiled
     * when a method first acquires a statement or an adapter first inserts, so constructing the
     * DAO does no disk work.
     */
    public ShopDao_Impl(RoomDatabase databaseHelper) {
        this.database = databaseHelper;
        this.frameCategoryInsertionAdapter = new EntityInsertionAdapter<FrameCategoryData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a 0 id counts as unset rather than as
                // key 0. For example, id 0 is stored as NULL for SQLite to fill in, while id 12 is
                // written as 12. OR REPLACE deletes any existing row that conflicts on a key or
                // unique constraint before inserting, so re-inserting a row with a conflicting key
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `FrameCategory` (`id`,`classifyId`,`classifyName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, FrameCategoryData frameCategoryData) {
                // Bind indices are 1-based and follow the column list in createQuery. classifyName
                // may be null and gets an explicit bindNull, because bindString rejects a null
                // value. The numeric fields are bound straight as longs.
                fSQLiteStatement.bindLong(1, frameCategoryData.id);
                fSQLiteStatement.bindLong(2, frameCategoryData.classifyId);
                if (frameCategoryData.classifyName == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, frameCategoryData.classifyName);
                }
            }
        };
        this.frameInsertionAdapter = new EntityInsertionAdapter<FrameData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Eight placeholders map to id, categoryId, preview, tpType, isUnlock, isVideoAd,
                // templateList and parentId in that order. Reordering either the column list or
                // the bind calls below without the other would store values in the wrong columns
                // without any error.
                return "INSERT OR REPLACE INTO `Frame` (`id`,`categoryId`,`preview`,`tpType`,`isUnlock`,`isVideoAd`,`templateList`,`parentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, FrameData frameData) {
                fSQLiteStatement.bindLong(1, frameData.id);
                fSQLiteStatement.bindLong(2, frameData.categoryId);
                // preview is the only nullable text column in Frame that has a null branch here; a
                // null preview becomes SQL NULL in column 3.
                if (frameData.preview == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, frameData.preview);
                }
                fSQLiteStatement.bindLong(4, frameData.tpType);
                // isUnlock and isVideoAd go in as integers, the usual SQLite form for flags.
                fSQLiteStatement.bindLong(5, frameData.isUnlock);
                fSQLiteStatement.bindLong(6, frameData.isVideoAd);
                // templateList has no null branch. It is always serialized by the template
                // converter's adapter, and the resulting JSON is bound as text in column 7.
                fSQLiteStatement.bindString(7, ShopDao_Impl.this.templateListConverter.adapter.toJson(frameData.templateList));
                // parentId is the last column. getFramesByCategory, countFramesInGroup,
                // deleteFramesByParent and deleteFrame all filter on it.
                fSQLiteStatement.bindLong(8, frameData.parentId);
            }
        };
        this.fontInsertionAdapter = new EntityInsertionAdapter<FontData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Seven columns. fontId is a separate column from the row id, and deleteFont
                // matches on fontId, not on id.
                return "INSERT OR REPLACE INTO `Font` (`id`,`fontId`,`fontName`,`fontFilename`,`url`,`isUnlock`,`isVideoAd`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, FontData fontData) {
                fSQLiteStatement.bindLong(1, fontData.id);
                fSQLiteStatement.bindLong(2, fontData.fontId);
                // fontName, fontFilename and url are each checked for null separately. A font with
                // only some of them set stores NULL in the others instead of making bindString
                // throw.
                if (fontData.fontName == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, fontData.fontName);
                }
                if (fontData.fontFilename == null) {
                    fSQLiteStatement.bindNull(4);
                } else {
                    fSQLiteStatement.bindString(4, fontData.fontFilename);
                }
                if (fontData.url == null) {
                    fSQLiteStatement.bindNull(5);
                } else {
                    fSQLiteStatement.bindString(5, fontData.url);
                }
                fSQLiteStatement.bindLong(6, fontData.isUnlock);
                fSQLiteStatement.bindLong(7, fontData.isVideoAd);
            }
        };
        this.stickerCategoryInsertionAdapter = new EntityInsertionAdapter<StickerCategoryData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // The last of the seven columns, stickerList, holds the whole sticker list as one
                // JSON string rather than as separate rows.
                return "INSERT OR REPLACE INTO `StickerCategory` (`id`,`packageId`,`packageName`,`preview`,`isUnlock`,`isVideoAd`,`stickerList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, StickerCategoryData stickerCategoryData) {
                fSQLiteStatement.bindLong(1, stickerCategoryData.id);
                fSQLiteStatement.bindLong(2, stickerCategoryData.packageId);
                // packageName and preview may be null and are bound as NULL one by one; packageId
                // is always bound as a number, since deleteStickerCategory and getStickerCategory
                // look rows up by it.
                if (stickerCategoryData.packageName == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, stickerCategoryData.packageName);
                }
                if (stickerCategoryData.preview == null) {
                    fSQLiteStatement.bindNull(4);
                } else {
                    fSQLiteStatement.bindString(4, stickerCategoryData.preview);
                }
                fSQLiteStatement.bindLong(5, stickerCategoryData.isUnlock);
                fSQLiteStatement.bindLong(6, stickerCategoryData.isVideoAd);
                // The converter's adapter is cast to Moshi's JsonAdapter before toJson.
                // getStickerCategory parses this column back through the same converter's
                // fromJson, so the write and read formats stay matched.
                fSQLiteStatement.bindString(7, ((com.squareup.moshi.JsonAdapter) ShopDao_Impl.this.stickerListConverter.adapter).toJson(stickerCategoryData.stickerList));
            }
        };
        this.workStickerShopItemInsertionAdapter = new EntityInsertionAdapter<WorkStickerShopItemData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Nine columns, with categoryId last, after the JSON stickerList, so bind index 9
                // must stay categoryId. packageId alone can appear under several categoryIds,
                // which is why the delete by package also takes a categoryId.
                return "INSERT OR REPLACE INTO `WorkStickerShopItem` (`id`,`packageId`,`packageName`,`isUnlock`,`isVideoAd`,`preview`,`isNew`,`stickerList`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, WorkStickerShopItemData workStickerShopItemData) {
                fSQLiteStatement.bindLong(1, workStickerShopItemData.id);
                fSQLiteStatement.bindLong(2, workStickerShopItemData.packageId);
                if (workStickerShopItemData.packageName == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, workStickerShopItemData.packageName);
                }
                // isUnlock is written from the entity here, and unlockWorkStickerShopItem later
                // sets it to 1 directly in the table.
                fSQLiteStatement.bindLong(4, workStickerShopItemData.isUnlock);
                fSQLiteStatement.bindLong(5, workStickerShopItemData.isVideoAd);
                if (workStickerShopItemData.preview == null) {
                    fSQLiteStatement.bindNull(6);
                } else {
                    fSQLiteStatement.bindString(6, workStickerShopItemData.preview);
                }
                // isNew is written from the entity; markWorkStickerShopItemNotNew later sets it to
                // 0 for a whole package.
                fSQLiteStatement.bindLong(7, workStickerShopItemData.isNew);
                // Uses the same sticker converter instance as StickerCategory, so both tables hold
                // stickerList JSON written by the same adapter.
                fSQLiteStatement.bindString(8, ((com.squareup.moshi.JsonAdapter) ShopDao_Impl.this.stickerListConverter.adapter).toJson(workStickerShopItemData.stickerList));
                fSQLiteStatement.bindLong(9, workStickerShopItemData.categoryId);
            }
        };
        this.categoryCoverCategoryInsertionAdapter = new EntityInsertionAdapter<CategoryCoverCategoryData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Six columns with coverList last as JSON. getCategoryCover reads this column back
                // with coverListConverter.fromJson.
                return "INSERT OR REPLACE INTO `CategoryCoverCategory` (`id`,`categoryId`,`preview`,`isUnlock`,`isVideoAd`,`coverList`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, CategoryCoverCategoryData categoryCoverCategoryData) {
                fSQLiteStatement.bindLong(1, categoryCoverCategoryData.id);
                fSQLiteStatement.bindLong(2, categoryCoverCategoryData.categoryId);
                if (categoryCoverCategoryData.preview == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, categoryCoverCategoryData.preview);
                }
                fSQLiteStatement.bindLong(4, categoryCoverCategoryData.isUnlock);
                fSQLiteStatement.bindLong(5, categoryCoverCategoryData.isVideoAd);
                // coverList is serialized without a null check, so the column always holds
                // converter output.
                fSQLiteStatement.bindString(6, ShopDao_Impl.this.coverListConverter.adapter.toJson(categoryCoverCategoryData.coverList));
            }
        };
        this.categoryStickerCategoryInsertionAdapter = new EntityInsertionAdapter<CategoryStickerCategoryData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // This table's stickerList goes through categoryStickerListConverter, a different
                // instance from the one used for StickerCategory and WorkStickerShopItem.
                return "INSERT OR REPLACE INTO `CategoryStickerCategory` (`id`,`categoryId`,`name`,`isUnlock`,`isVideoAd`,`stickerList`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, CategoryStickerCategoryData categoryStickerCategoryData) {
                fSQLiteStatement.bindLong(1, categoryStickerCategoryData.id);
                fSQLiteStatement.bindLong(2, categoryStickerCategoryData.categoryId);
                // name is the only nullable text field here; a null name becomes SQL NULL in
                // column 3.
                if (categoryStickerCategoryData.name == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, categoryStickerCategoryData.name);
                }
                fSQLiteStatement.bindLong(4, categoryStickerCategoryData.isUnlock);
                fSQLiteStatement.bindLong(5, categoryStickerCategoryData.isVideoAd);
                fSQLiteStatement.bindString(6, ShopDao_Impl.this.categoryStickerListConverter.adapter.toJson(categoryStickerCategoryData.stickerList));
            }
        };
        this.timerStyleCategoryInsertionAdapter = new EntityInsertionAdapter<TimerStyleCategoryData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Three columns. categoryId is the value deleteTimerStyleCategory matches on, and
                // the nullif id rule applies as for the other tables.
                return "INSERT OR REPLACE INTO `TimerStyleCategory` (`id`,`categoryId`,`categoryName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, TimerStyleCategoryData timerStyleCategoryData) {
                fSQLiteStatement.bindLong(1, timerStyleCategoryData.id);
                fSQLiteStatement.bindLong(2, timerStyleCategoryData.categoryId);
                if (timerStyleCategoryData.categoryName == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, timerStyleCategoryData.categoryName);
                }
            }
        };
        this.timerStyleInsertionAdapter = new EntityInsertionAdapter<TimerStyleData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // Seven columns. bgId and parentId together identify the rows deleteTimerStyle
                // removes, and countTimerStylesWithNegativeBgId counts rows whose bgId is below
                // zero.
                return "INSERT OR REPLACE INTO `TimerStyle` (`id`,`bgId`,`preview`,`isUnlock`,`isVideoAd`,`url`,`parentId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, TimerStyleData timerStyleData) {
                fSQLiteStatement.bindLong(1, timerStyleData.id);
                fSQLiteStatement.bindLong(2, timerStyleData.bgId);
                // preview and url are each nullable and are checked separately, so either one can
                // be NULL without affecting the other.
                if (timerStyleData.preview == null) {
                    fSQLiteStatement.bindNull(3);
                } else {
                    fSQLiteStatement.bindString(3, timerStyleData.preview);
                }
                fSQLiteStatement.bindLong(4, timerStyleData.isUnlock);
                fSQLiteStatement.bindLong(5, timerStyleData.isVideoAd);
                if (timerStyleData.url == null) {
                    fSQLiteStatement.bindNull(6);
                } else {
                    fSQLiteStatement.bindString(6, timerStyleData.url);
                }
                fSQLiteStatement.bindLong(7, timerStyleData.parentId);
            }
        };
        this.noteZipInfoInsertionAdapter = new EntityInsertionAdapter<NoteZipInfoData>(databaseHelper) {
            @Override
            public final String createQuery() {
                // No id column and no nullif: both values are bound as given. OR REPLACE
                // overwrites an existing row only when the new one conflicts with a key or unique
                // constraint on this table.
                return "INSERT OR REPLACE INTO `NoteZipInfo` (`imageUrl`,`info`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement fSQLiteStatement, NoteZipInfoData zipInfo) {
                // A null imageUrl is stored as SQL NULL. getNoteZipInfo can never find such a row,
                // because its equality test is never true against NULL.
                if (zipInfo.imageUrl == null) {
                    fSQLiteStatement.bindNull(1);
                } else {
                    fSQLiteStatement.bindString(1, zipInfo.imageUrl);
                }
                if (zipInfo.info == null) {
                    fSQLiteStatement.bindNull(2);
                } else {
                    fSQLiteStatement.bindString(2, zipInfo.info);
                }
            }
        };
        // In SQLite, `==` and `=` are the same equality operator, so the mixed spellings across
        // these statements behave the same.
        this.deleteFrameCategoryByClassifyIdStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM FrameCategory WHERE classifyId == ?";
            }
        };
        // No WHERE clause: every FrameCategory row is removed.
        this.deleteAllFrameCategoriesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM FrameCategory";
            }
        };
        // Two parameters, bound in order: 1 is parentId and 2 is categoryId. deleteFrame binds
        // them in exactly that order, so swapping either side alone would match the wrong rows.
        this.deleteFrameByParentAndCategoryStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Frame WHERE parentId == ? AND categoryId = ?";
            }
        };
        // Removes every Frame row; deleteAllFrames executes it.
        this.deleteAllFramesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Frame";
            }
        };
        // Removes every frame under one parentId, whatever its categoryId.
        this.deleteFramesByParentStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Frame WHERE parentId = ?";
            }
        };
        // Matches on fontId, not on the row id, so all rows sharing that fontId go.
        this.deleteFontByFontIdStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Font WHERE fontId = ?";
            }
        };
        this.deleteAllFontsStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Font";
            }
        };
        // Matches on packageId, so all StickerCategory rows carrying that packageId go.
        this.deleteStickerCategoryByPackageIdStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM StickerCategory WHERE packageId == ?";
            }
        };
        this.deleteAllStickerCategoriesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM StickerCategory";
            }
        };
        // Sets isUnlock to 1 for a packageId. Running it twice leaves the same state as running it
        // once.
        this.unlockWorkStickerShopItemsStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "UPDATE WorkStickerShopItem SET isUnlock = 1 WHERE packageId = ?";
            }
        };
        // Sets isNew to 0 for a packageId. Running it twice leaves the same state as running it
        // once.
        this.markWorkStickerShopItemsNotNewStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "UPDATE WorkStickerShopItem SET isNew = 0 WHERE packageId = ?";
            }
        };
        // Parameter 1 is categoryId and parameter 2 is packageId, the order
        // deleteWorkStickerShopItem binds them in. Only rows matching both are removed.
        this.deleteWorkStickerShopItemByCategoryAndPackageStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM WorkStickerShopItem WHERE categoryId == ? AND packageId = ?";
            }
        };
        // Removes every WorkStickerShopItem row in one categoryId, whatever its packageId.
        this.deleteWorkStickerShopItemsByCategoryStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM WorkStickerShopItem WHERE categoryId = ?";
            }
        };
        this.deleteAllWorkStickerShopItemsStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM WorkStickerShopItem";
            }
        };
        new AtomicBoolean(false);
        // Removes all CategoryCoverCategory rows with the given categoryId.
        this.deleteCategoryCoversByCategoryStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM CategoryCoverCategory WHERE categoryId = ?";
            }
        };
        this.deleteAllCategoryCoversStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM CategoryCoverCategory";
            }
        };
        // Removes all CategoryStickerCategory rows with the given categoryId.
        this.deleteCategoryStickerCategoriesByCategoryStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM CategoryStickerCategory WHERE categoryId = ?";
            }
        };
        this.deleteAllCategoryStickerCategoriesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM CategoryStickerCategory";
            }
        };
        // Removes all TimerStyleCategory rows with the given categoryId.
        this.deleteTimerStyleCategoriesByCategoryStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM TimerStyleCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllTimerStyleCategoriesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM TimerStyleCategory";
            }
        };
        // Parameter 1 is parentId and parameter 2 is bgId, the order deleteTimerStyle binds them
        // in.
        this.deleteTimerStyleByParentAndBgStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM TimerStyle WHERE parentId = ? AND bgId = ?";
            }
        };
        // Removes every TimerStyle row under one parentId, whatever its bgId.
        this.deleteTimerStylesByParentStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM TimerStyle WHERE parentId = ?";
            }
        };
        // No WHERE clause: every TimerStyle row is removed.
        this.deleteAllTimerStylesStatement = new SharedSQLiteStatement(databaseHelper) {
            @Override
            public final String createQuery() {
                return "DELETE FROM TimerStyle";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Runs EphemeralDao's default replaceFonts inside a suspending Room transaction, so whatever
     * DAO calls that default makes commit together or are rolled back together.
     */
    @Override
    public Object replaceFonts(final List<FontData> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                // The Function1 receives the transaction's continuation and must pass it on, so
                // the default body resumes inside the transaction's coroutine context.
                return EphemeralDao.DefaultImpls.replaceFonts(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertFonts(final List<FontData> list, Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom run the callable in a transaction context. The
        // explicit begin, setTransactionSuccessful and end around insert(list) make the list one
        // atomic write: if the fifth of ten fonts fails, the first four are rolled back too.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                // Throws if called on the main thread, unless the database allows main-thread
                // queries.
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.fontInsertionAdapter.insert(list);
                    // Marking success before endTransaction is what makes endTransaction commit.
                    // If insert throws, this line is skipped and endTransaction rolls the
                    // transaction back.
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countFonts(Continuation<? super Integer> continuation) {
        // Takes a pooled query object with zero bind arguments. The finally block releases it so
        // the pool can reuse it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Font", 0);
        // false marks a plain read that needs no transaction. CoroutinesRoom.execute cancels the
        // given CancellationSignal when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    // COUNT(*) produces one row whose column 0 holds the count. The result is null
                    // only when the cursor has no first row or that column is NULL, so callers
                    // receive a nullable Integer.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // The cursor is closed before the query object is released, and both happen
                    // even when reading throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, FontData> getFonts() {
        // Acquires the query once, here, and the factory captures it. Every DataSource the factory
        // creates, including the new one the paging library requests after an invalidation, reuses
        // this same query object. ORDER BY id keeps row positions stable between pages.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `Font`.`id` AS `id`, `Font`.`fontId` AS `fontId`, `Font`.`fontName` AS `fontName`, `Font`.`fontFilename` AS `fontFilename`, `Font`.`url` AS `url`, `Font`.`isUnlock` AS `isUnlock`, `Font`.`isVideoAd` AS `isVideoAd` FROM Font ORDER BY id", 0);
        return new DataSource.Factory<Integer, FontData>() {
            @Override
            public DataSource create() {
                // Passes the factory, the database, the captured query, two flags and the table
                // name Font to FontDataMapper, which builds the paged source over that table.
                return new FontDataMapper(this, ShopDao_Impl.this.database, acquire, false, true, "Font");
            }
        };
    }

    @Override
    public Object deleteFont(final long fontId, Continuation<? super Unit> continuation) {
        // Binds fontId, not the row id, so every Font row carrying that fontId is removed; for
        // example, rows 1 and 4 both with fontId 7 both go. The statement is bound before the
        // transaction starts and released in finally after endTransaction, so it returns to its
        // SharedSQLiteStatement even when the delete throws.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteFontByFontIdStatement.acquire();
                acquire.bindLong(1, fontId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows affected; it is not used, so
                    // deleting a missing fontId quietly succeeds.
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                ShopDao_Impl.this.deleteFontByFontIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllFonts(Continuation<? super Unit> continuation) {
        // Follows the same steps as the keyed deletes, but uses catch-and-rethrow instead of
        // finally. On failure, endTransaction rolls back and the statement is released before the
        // Throwable propagates. On success, both happen after the try and Unit is returned.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllFontsStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllFontsStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllFontsStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, FrameCategoryData> getFrameCategories() {
        // Paged read of every frame category in id order. The query has no parameters, so one
        // factory covers the whole table.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `FrameCategory`.`id` AS `id`, `FrameCategory`.`classifyId` AS `classifyId`, `FrameCategory`.`classifyName` AS `classifyName` FROM FrameCategory ORDER BY id", 0);
        return new DataSource.Factory<Integer, FrameCategoryData>() {
            @Override
            public DataSource create() {
                // Passes FrameCategory as the table name for the source built over this query.
                return new FrameCategoryCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "FrameCategory");
            }
        };
    }

    @Override
    public Object replaceFrameCategories(final List<FrameCategoryData> list, Continuation<? super Unit> continuation) {
        // Runs EphemeralDao's default replaceFrameCategories inside one suspending Room
        // transaction, handing the list through unchanged.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceFrameCategories(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertFrameCategories(final List<FrameCategoryData> list, Continuation<? super Unit> continuation) {
        // Inserts or replaces the whole list atomically in one transaction; an empty list commits
        // a transaction that writes nothing.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.frameCategoryInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFrameCategoryById(final long classifyId, Continuation<? super Unit> continuation) {
        // The argument is matched against classifyId, not the auto id, so every FrameCategory row
        // with that classifyId is removed.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteFrameCategoryByClassifyIdStatement.acquire();
                acquire.bindLong(1, classifyId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteFrameCategoryByClassifyIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllFrameCategories(Continuation<? super Unit> continuation) {
        // Clears FrameCategory in one transaction, using the catch-and-rethrow form to end the
        // transaction and release the statement on both paths.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllFrameCategoriesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllFrameCategoriesStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllFrameCategoriesStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object countFrameCategories(Continuation<? super Integer> continuation) {
        // Counts every FrameCategory row; returns null only if the cursor yields no row or a NULL
        // count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FrameCategory", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, FrameData> getFramesByCategory(final long parentId) {
        // Filters on parentId, not categoryId, and orders by id. SELECT * leaves the column set to
        // whatever the Frame table currently has, and FrameCursorMapper receives it as is.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Frame WHERE parentId = ? ORDER BY id", 1);
        // The parentId is bound once, when the factory is made; every DataSource the factory later
        // creates reads that same parent, so a different parent needs a new factory.
        acquire.bindLong(1, parentId);
        return new DataSource.Factory<Integer, FrameData>() {
            @Override
            public DataSource create() {
                return new FrameCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "Frame");
            }
        };
    }

    @Override
    public Object replaceFrames(final long parentId, final List<FrameData> list, Continuation<? super Unit> continuation) {
        // Passes parentId and the list to EphemeralDao's default replaceFrames inside one
        // suspending transaction, so its calls commit together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceFrames(ShopDao_Impl.this, parentId, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertFrames(final List<FrameData> list, Continuation<? super Unit> continuation) {
        // Writes the list of frames atomically through frameInsertionAdapter; each frame's
        // templateList is serialized to JSON as it is bound.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.frameInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFrame(final long parentId, final long categoryId, Continuation<? super Unit> continuation) {
        // Removes only rows matching both values. For example, with parentId 3 and categoryId 8, a
        // row with parentId 3 and categoryId 9 stays.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteFrameByParentAndCategoryStatement.acquire();
                acquire.bindLong(1, parentId);
                acquire.bindLong(2, categoryId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteFrameByParentAndCategoryStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object countWorkStickerShopItemsInCategory(long categoryId, Continuation<? super Integer> continuation) {
        // Counts WorkStickerShopItem rows in one categoryId. The id is bound before the callable
        // runs, and the query is released in the callable's finally block.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM WorkStickerShopItem WHERE categoryId = ?", 1);
        acquire.bindLong(1, categoryId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countFramesInGroup(long parentId, Continuation<? super Integer> continuation) {
        // Counts Frame rows for one parentId, the same filter getFramesByCategory pages over.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Frame WHERE parentId = ?", 1);
        acquire.bindLong(1, parentId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteFramesByParent(final long parentId, Continuation<? super Unit> continuation) {
        // Removes all frames of one parentId in a single transaction; the statement is released in
        // finally whether or not the delete succeeds.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteFramesByParentStatement.acquire();
                acquire.bindLong(1, parentId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteFramesByParentStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object nukeAllFrames(Continuation<? super Unit> continuation) {
        // Runs EphemeralDao's default nukeAllFrames inside a suspending Room transaction; it takes
        // no arguments beyond the continuation.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.nukeAllFrames(ShopDao_Impl.this, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, StickerCategoryData> getStickerCategories() {
        // Paged read of all sticker categories in id order. The stickerList column is included so
        // the built source has the JSON to parse.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `StickerCategory`.`id` AS `id`, `StickerCategory`.`packageId` AS `packageId`, `StickerCategory`.`packageName` AS `packageName`, `StickerCategory`.`preview` AS `preview`, `StickerCategory`.`isUnlock` AS `isUnlock`, `StickerCategory`.`isVideoAd` AS `isVideoAd`, `StickerCategory`.`stickerList` AS `stickerList` FROM StickerCategory ORDER BY id", 0);
        return new DataSource.Factory<Integer, StickerCategoryData>() {
            @Override
            public DataSource create() {
                return new StickerCategoryLoader(this, ShopDao_Impl.this.database, acquire, false, true, "StickerCategory");
            }
        };
    }

    @Override
    public Object replaceStickerCategories(final List<StickerCategoryData> list, Continuation<? super Unit> continuation) {
        // Delegates to EphemeralDao's default replaceStickerCategories inside one suspending
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceStickerCategories(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertStickerCategories(final List<StickerCategoryData> list, Continuation<? super Unit> continuation) {
        // Writes the sticker categories atomically; each stickerList is turned into JSON by the
        // sticker converter during binding.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.stickerCategoryInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteStickerCategory(final long packageId, Continuation<? super Unit> continuation) {
        // Removes every StickerCategory row with this packageId, in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteStickerCategoryByPackageIdStatement.acquire();
                acquire.bindLong(1, packageId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteStickerCategoryByPackageIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllStickerCategories(Continuation<? super Unit> continuation) {
        // Wraps deleteAllStickerCategoriesInTx in withTransaction. The inner call opens its own
        // begin and end pair inside the outer transaction, so the delete becomes permanent only
        // when the outer transaction commits.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                // Calls the inner delete with the transaction's continuation so it runs within the
                // outer transaction's coroutine context.
                Object result = ShopDao_Impl.this.deleteAllStickerCategoriesInTx((Continuation) continuation);
                // Unit once finished, the suspension marker while still running
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }, continuation);
    }

    @Override
    public Object countStickerCategories(Continuation<? super Integer> continuation) {
        // Counts every StickerCategory row; a null result means the cursor had no row or the count
        // was NULL.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM StickerCategory", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, CategoryStickerCategoryData> getCategoryStickerCategories() {
        // Paged read of CategoryStickerCategory in id order. Its stickerList JSON was written by
        // categoryStickerListConverter, not by the sticker converter used for StickerCategory.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `CategoryStickerCategory`.`id` AS `id`, `CategoryStickerCategory`.`categoryId` AS `categoryId`, `CategoryStickerCategory`.`name` AS `name`, `CategoryStickerCategory`.`isUnlock` AS `isUnlock`, `CategoryStickerCategory`.`isVideoAd` AS `isVideoAd`, `CategoryStickerCategory`.`stickerList` AS `stickerList` FROM CategoryStickerCategory ORDER BY id", 0);
        return new DataSource.Factory<Integer, CategoryStickerCategoryData>() {
            @Override
            public DataSource create() {
                return new CategoryStickerCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "CategoryStickerCategory");
            }
        };
    }

    @Override
    public Object replaceCategoryStickerCategories(final List<CategoryStickerCategoryData> list, Continuation<? super Unit> continuation) {
        // Delegates to EphemeralDao's default replaceCategoryStickerCategories inside one
        // suspending transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceCategoryStickerCategories(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteCategoryStickerCategory(final long categoryId, Continuation<? super Unit> continuation) {
        // Removes all CategoryStickerCategory rows with this categoryId in one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteCategoryStickerCategoriesByCategoryStatement.acquire();
                acquire.bindLong(1, categoryId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteCategoryStickerCategoriesByCategoryStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCategoryStickerCategories(final List<CategoryStickerCategoryData> list, Continuation<? super Unit> continuation) {
        // Inserts or replaces the list in one transaction; any row that fails rolls back the whole
        // list.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.categoryStickerCategoryInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countCategoryStickerCategories(Continuation<? super Integer> continuation) {
        // Counts every CategoryStickerCategory row and returns null only for a missing or NULL
        // count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CategoryStickerCategory", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllCategoryStickerCategories(Continuation<? super Unit> continuation) {
        // Clears CategoryStickerCategory, ending the transaction and releasing the statement on
        // both the success and the failure path.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllCategoryStickerCategoriesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllCategoryStickerCategoriesStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllCategoryStickerCategoriesStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    /**
     * Public and not part of EphemeralDao. Runs the delete-all-sticker-categories statement in its
     * own transaction and can also be called outside deleteAllStickerCategories.
     */
    public Object deleteAllStickerCategoriesInTx(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllStickerCategoriesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    // Deletes every StickerCategory row; the affected-row count is discarded.
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllStickerCategoriesStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllStickerCategoriesStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, WorkStickerShopItemData> getWorkStickerShopItems(final long categoryId) {
        // Filters on categoryId and orders by id. The value is bound once and fixed for every
        // DataSource this factory creates.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WorkStickerShopItem WHERE categoryId = ? ORDER BY id", 1);
        acquire.bindLong(1, categoryId);
        return new DataSource.Factory<Integer, WorkStickerShopItemData>() {
            @Override
            public DataSource create() {
                // Passes WorkStickerShopItem as the table name for the source built over this
                // query.
                return new WorkStickerShopItemCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "WorkStickerShopItem");
            }
        };
    }

    @Override
    public Object replaceWorkStickerShopItems(final long categoryId, final List<WorkStickerShopItemData> list, Continuation<? super Unit> continuation) {
        // Passes categoryId and the list to EphemeralDao's default replaceWorkStickerShopItems
        // inside one suspending transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceWorkStickerShopItems(ShopDao_Impl.this, categoryId, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertWorkStickerShopItems(final List<WorkStickerShopItemData> list, Continuation<? super Unit> continuation) {
        // Writes the items atomically; categoryId comes from each item, not from a method
        // argument.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.workStickerShopItemInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object unlockWorkStickerShopItem(final long packageId, Continuation<? super Unit> continuation) {
        // Sets isUnlock to 1 for every row with this packageId, across all categories. Repeating
        // the call or matching zero rows is not an error.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.unlockWorkStickerShopItemsStatement.acquire();
                acquire.bindLong(1, packageId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.unlockWorkStickerShopItemsStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteWorkStickerShopItem(final long categoryId, final long packageId, Continuation<? super Unit> continuation) {
        // Binds categoryId at index 1 and packageId at index 2, matching the statement's
        // placeholders. Only the rows for that package within that category are deleted.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteWorkStickerShopItemByCategoryAndPackageStatement.acquire();
                acquire.bindLong(1, categoryId);
                acquire.bindLong(2, packageId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteWorkStickerShopItemByCategoryAndPackageStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteWorkStickerShopItemsByCategory(final long categoryId, Continuation<? super Unit> continuation) {
        // Removes every item of one category in one transaction, whatever its packageId.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteWorkStickerShopItemsByCategoryStatement.acquire();
                acquire.bindLong(1, categoryId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteWorkStickerShopItemsByCategoryStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllWorkStickerShopItems(Continuation<? super Unit> continuation) {
        // Wraps deleteAllWorkStickerShopItemsInTx in a suspending Room transaction, the same way
        // deleteAllStickerCategories wraps its inner delete.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                // Passes the transaction's continuation so the inner delete runs in the outer
                // transaction's coroutine context.
                Object result = ShopDao_Impl.this.deleteAllWorkStickerShopItemsInTx((Continuation) continuation);
                // Unit once finished, the suspension marker while still running
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }, continuation);
    }

    /**
     * Public and not part of EphemeralDao. Clears WorkStickerShopItem in its own begin and end
     * pair, which nests inside an outer transaction when one is open.
     */
    public Object deleteAllWorkStickerShopItemsInTx(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllWorkStickerShopItemsStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllWorkStickerShopItemsStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllWorkStickerShopItemsStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object markWorkStickerShopItemNotNew(final long packageId, Continuation<? super Unit> continuation) {
        // Sets isNew to 0 for every row with this packageId, whatever its category. Rows already
        // at 0 stay as they are.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.markWorkStickerShopItemsNotNewStatement.acquire();
                acquire.bindLong(1, packageId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.markWorkStickerShopItemsNotNewStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, CategoryCoverCategoryData> getCategoryCovers() {
        // Paged read of every category cover row in id order, including the coverList JSON.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `CategoryCoverCategory`.`id` AS `id`, `CategoryCoverCategory`.`categoryId` AS `categoryId`, `CategoryCoverCategory`.`preview` AS `preview`, `CategoryCoverCategory`.`isUnlock` AS `isUnlock`, `CategoryCoverCategory`.`isVideoAd` AS `isVideoAd`, `CategoryCoverCategory`.`coverList` AS `coverList` FROM CategoryCoverCategory ORDER BY id", 0);
        return new DataSource.Factory<Integer, CategoryCoverCategoryData>() {
            @Override
            public DataSource create() {
                return new CategoryCoverCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "CategoryCoverCategory");
            }
        };
    }

    @Override
    public Object replaceCategoryCovers(final List<CategoryCoverCategoryData> list, Continuation<? super Unit> continuation) {
        // Delegates to EphemeralDao's default replaceCategoryCovers inside one suspending
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceCategoryCovers(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteCategoryCover(final long categoryId, Continuation<? super Unit> continuation) {
        // Removes all CategoryCoverCategory rows with this categoryId, in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteCategoryCoversByCategoryStatement.acquire();
                acquire.bindLong(1, categoryId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteCategoryCoversByCategoryStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCategoryCovers(final List<CategoryCoverCategoryData> list, Continuation<? super Unit> continuation) {
        // Writes the covers atomically; each coverList is serialized by coverListConverter during
        // binding.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.categoryCoverCategoryInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countCategoryCovers(Continuation<? super Integer> continuation) {
        // Counts every CategoryCoverCategory row and returns null only for a missing or NULL
        // count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CategoryCoverCategory", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllCategoryCovers(Continuation<? super Unit> continuation) {
        // Clears CategoryCoverCategory, releasing the statement and ending the transaction whether
        // or not the delete throws.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllCategoryCoversStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllCategoryCoversStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllCategoryCoversStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object getCategoryCover(Continuation<? super CategoryCoverCategoryData> continuation) {
        // Returns the lowest-id row whose categoryId is above zero. For example, with rows (id 3,
        // categoryId 0), (id 5, categoryId 7) and (id 9, categoryId 2), the result is id 5. With
        // no such row, the result is null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `CategoryCoverCategory`.`id` AS `id`, `CategoryCoverCategory`.`categoryId` AS `categoryId`, `CategoryCoverCategory`.`preview` AS `preview`, `CategoryCoverCategory`.`isUnlock` AS `isUnlock`, `CategoryCoverCategory`.`isVideoAd` AS `isVideoAd`, `CategoryCoverCategory`.`coverList` AS `coverList` FROM CategoryCoverCategory WHERE categoryId > 0 ORDER BY id LIMIT 1 ", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    CategoryCoverCategoryData categoryCoverCategoryData = null;
                    // Columns are looked up by name. CursorUtil.getColumnIndex returns -1 for a
                    // name the cursor lacks.
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "categoryId");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "preview");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "isUnlock");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "isVideoAd");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "coverList");
                    // Builds an object only when a row exists; otherwise the null set above is
                    // returned.
                    if (query.moveToFirst()) {
                        // A NULL coverList column reaches the converter as a null string.
                        String coverListJson = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                        List<CategoryCoverCategoryData.Cover> covers = ShopDao_Impl.this.coverListConverter.fromJson(coverListJson);
                        // If the converter yields null, an empty list is stored instead, so the
                        // built object never holds a null coverList.
                        List coverList = covers == null ? EmptyList.INSTANCE : covers;
                        // Constructor arguments follow the column order id, categoryId, preview,
                        // isUnlock, isVideoAd, coverList. preview stays null when its column is
                        // NULL.
                        categoryCoverCategoryData = new CategoryCoverCategoryData(query.getLong(columnIndex), query.getLong(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.getInt(columnIndex4), query.getInt(columnIndex5), coverList);
                    }
                    return categoryCoverCategoryData;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, TimerStyleCategoryData> getTimerStyleCategories() {
        // Paged read of every timer style category in id order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `TimerStyleCategory`.`id` AS `id`, `TimerStyleCategory`.`categoryId` AS `categoryId`, `TimerStyleCategory`.`categoryName` AS `categoryName` FROM TimerStyleCategory ORDER BY id", 0);
        return new DataSource.Factory<Integer, TimerStyleCategoryData>() {
            @Override
            public DataSource create() {
                return new TimerStyleCategoryCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "TimerStyleCategory");
            }
        };
    }

    @Override
    public Object replaceTimerStyleCategories(final List<TimerStyleCategoryData> list, Continuation<? super Unit> continuation) {
        // Delegates to EphemeralDao's default replaceTimerStyleCategories inside one suspending
        // transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceTimerStyleCategories(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object insertTimerStyleCategories(final List<TimerStyleCategoryData> list, Continuation<? super Unit> continuation) {
        // Inserts or replaces the list in one transaction, so a failed row leaves the table as it
        // was.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.timerStyleCategoryInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTimerStyleCategory(final long categoryId, Continuation<? super Unit> continuation) {
        // Removes every TimerStyleCategory row with this categoryId in one transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteTimerStyleCategoriesByCategoryStatement.acquire();
                acquire.bindLong(1, categoryId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteTimerStyleCategoriesByCategoryStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllTimerStyleCategories(Continuation<? super Unit> continuation) {
        // Clears TimerStyleCategory, releasing the statement and ending the transaction on both
        // paths.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllTimerStyleCategoriesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllTimerStyleCategoriesStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllTimerStyleCategoriesStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object countTimerStyleCategories(Continuation<? super Integer> continuation) {
        // Counts every TimerStyleCategory row; null only when no row or a NULL count comes back.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TimerStyleCategory", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, TimerStyleData> getTimerStylesByCategory(final long parentId) {
        // Filters on parentId and orders by id. The bound parentId is fixed for every DataSource
        // this factory creates.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TimerStyle WHERE parentId = ? ORDER BY id", 1);
        acquire.bindLong(1, parentId);
        return new DataSource.Factory<Integer, TimerStyleData>() {
            @Override
            public DataSource create() {
                return new TimerStyleCursorMapper(this, ShopDao_Impl.this.database, acquire, false, true, "TimerStyle");
            }
        };
    }

    @Override
    public Object insertTimerStyles(final List<TimerStyleData> list, Continuation<? super Unit> continuation) {
        // Writes the timer styles atomically; rows for different parentIds may be mixed in one
        // list.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.timerStyleInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceTimerStyles(final List<TimerStyleData> list, Continuation<? super Unit> continuation) {
        // Unlike replaceFrames, takes no parentId. The list alone goes to EphemeralDao's default
        // replaceTimerStyles inside one suspending transaction.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object continuation) {
                return EphemeralDao.DefaultImpls.replaceTimerStyles(ShopDao_Impl.this, list, (Continuation) continuation);
            }
        }, continuation);
    }

    @Override
    public Object deleteTimerStyle(final long parentId, final long bgId, Continuation<? super Unit> continuation) {
        // Binds parentId then bgId in placeholder order; only rows matching both are removed.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteTimerStyleByParentAndBgStatement.acquire();
                acquire.bindLong(1, parentId);
                acquire.bindLong(2, bgId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteTimerStyleByParentAndBgStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteTimerStylesByParent(final long parentId, Continuation<? super Unit> continuation) {
        // Removes every TimerStyle under one parentId, whatever its bgId.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteTimerStylesByParentStatement.acquire();
                acquire.bindLong(1, parentId);
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                                    ShopDao_Impl.this.deleteTimerStylesByParentStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllTimerStyles(Continuation<? super Unit> continuation) {
        // Clears TimerStyle, releasing the statement and ending the transaction on both paths.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement acquire = ShopDao_Impl.this.deleteAllTimerStylesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                Unit unit;
                try {
                    acquire.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllTimerStylesStatement.release(acquire);
                    throw th;
                }
                ShopDao_Impl.this.database.endTransaction();
                                ShopDao_Impl.this.deleteAllTimerStylesStatement.release(acquire);
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object getStickerCategory(long packageId, Continuation<? super StickerCategoryData> continuation) {
        // Returns one StickerCategory with this packageId, or null. With no ORDER BY, the query
        // does not fix which row comes back when several rows share the packageId.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM StickerCategory WHERE packageId = ? LIMIT 1", 1);
        acquire.bindLong(1, packageId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    StickerCategoryData stickerCategoryData = null;
                    // Columns are looked up by name, because SELECT * leaves their positions to
                    // the table definition.
                    int columnIndex = CursorUtil.getColumnIndex(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "packageId");
                    int columnIndex3 = CursorUtil.getColumnIndex(query, "packageName");
                    int columnIndex4 = CursorUtil.getColumnIndex(query, "preview");
                    int columnIndex5 = CursorUtil.getColumnIndex(query, "isUnlock");
                    int columnIndex6 = CursorUtil.getColumnIndex(query, "isVideoAd");
                    int columnIndex7 = CursorUtil.getColumnIndex(query, "stickerList");
                    if (query.moveToFirst()) {
                        // Unlike getCategoryCover, the converter's result goes into the object as
                        // is, with no empty-list substitution. packageName and preview stay null
                        // when their columns are NULL.
                        stickerCategoryData = new StickerCategoryData(query.getLong(columnIndex), query.getLong(columnIndex2), query.isNull(columnIndex3) ? null : query.getString(columnIndex3), query.isNull(columnIndex4) ? null : query.getString(columnIndex4), query.getInt(columnIndex5), query.getInt(columnIndex6), ShopDao_Impl.this.stickerListConverter.fromJson(query.isNull(columnIndex7) ? null : query.getString(columnIndex7)));
                    }
                    return stickerCategoryData;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countTimerStyles(Continuation<? super Integer> continuation) {
        // Counts every TimerStyle row across all parents.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TimerStyle", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countTimerStylesInCategory(long parentId, Continuation<? super Integer> continuation) {
        // Counts TimerStyle rows for one parentId, the same rows getTimerStylesByCategory pages
        // over.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TimerStyle WHERE parentId = ?", 1);
        acquire.bindLong(1, parentId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object countTimerStylesWithNegativeBgId(long parentId, Continuation<? super Integer> continuation) {
        // Counts rows of one parent whose bgId is below zero. For example, parentId 2 with bgIds
        // -1, -5 and 3 gives 2.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TimerStyle WHERE bgId < 0 AND parentId = ?", 1);
        acquire.bindLong(1, parentId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertNoteZipInfos(final List<NoteZipInfoData> list, Continuation<? super Unit> continuation) {
        // Inserts or replaces the zip info rows atomically. Rows are bound without nullif, so
        // every value is stored as given.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    ShopDao_Impl.this.noteZipInfoInsertionAdapter.insert(list);
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNoteZipInfo(String imageUrl, Continuation<? super NoteZipInfoData> continuation) {
        // Returns one NoteZipInfo row whose imageUrl equals the argument, or null when none does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NoteZipInfo WHERE imageUrl = ? LIMIT 1", 1);
        // A null argument is bound as NULL. Because `imageUrl = NULL` is never true in SQL, a null
        // imageUrl always returns null.
        if (imageUrl == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, imageUrl);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                Cursor query = DBUtil.query(ShopDao_Impl.this.database, acquire, false, (CancellationSignal) null);
                try {
                    NoteZipInfoData noteZipInfo = null;
                    int columnIndex = CursorUtil.getColumnIndex(query, "imageUrl");
                    int columnIndex2 = CursorUtil.getColumnIndex(query, "info");
                    if (query.moveToFirst()) {
                        // Builds the object from imageUrl and info, keeping each as null when its
                        // column is NULL.
                        noteZipInfo = new NoteZipInfoData(query.isNull(columnIndex) ? null : query.getString(columnIndex), query.isNull(columnIndex2) ? null : query.getString(columnIndex2));
                    }
                    return noteZipInfo;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllFrames(Continuation<? super Unit> continuation) {
        // Clears Frame with a typed Callable and a finally block. The transaction ends before the
        // statement is released, on both success and failure.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = ShopDao_Impl.this.deleteAllFramesStatement.acquire();
                ShopDao_Impl.this.database.assertNotMainThread();
                ShopDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ShopDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShopDao_Impl.this.database.endTransaction();
                    ShopDao_Impl.this.deleteAllFramesStatement.release(_stmt);
                }
            }
        }, continuation);
    }
}
