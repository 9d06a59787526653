package unnamed;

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

/**
 * Implements NoteDao over one hb2. Writes use INSERT OR REPLACE adapters and one reusable
 * statement per fixed UPDATE or DELETE, while reads build a fresh mb2 for each call.
 */
public final class NoteResourceDaoImpl implements NoteDao {
    /**
     * Every adapter, statement and query in this class runs against this one instance.
     */
    public final hb2 database;

    public final ue0<NoteFrameCategoryData> frameCategoryInsertAdapter;

    public final ue0<NoteFrameData> frameInsertAdapter;

    public final ue0<NoteZipInfoData> zipInfoInsertAdapter;

    public final ue0<NoteBackgroundCategoryData> backgroundCategoryInsertAdapter;

    public final ue0<NoteBackgroundData> backgroundInsertAdapter;

    public final ue0<NoteTextFontData> textFontInsertAdapter;

    public final ue0<NoteTextColorData> textColorInsertAdapter;

    public final ue0<NoteStickerCategoryData> stickerCategoryInsertAdapter;

    public final ue0<NoteStickerColorData> stickerColorInsertAdapter;

    public final ue0<NoteBrushCategoryData> brushCategoryInsertAdapter;

    public final ue0<NoteBrushData> brushInsertAdapter;

    public final ue0<NoteBrushColorData> brushColorInsertAdapter;

    public final ue0<NoteStickerShopItemData> stickerShopItemInsertAdapter;

    public final FloatListConverter floatListConverter = new FloatListConverter(8);

    /**
     * Shared by the NoteStickerCategory and NoteStickerShopItem insert adapters and by
     * getStickerCategoryById. Both tables therefore hold stickerList in the one text form this
     * converter writes and reads.
     */
    public final StickerListAdapter stickerListConverter = new StickerListAdapter(1);

    public final oh2 deleteFrameCategory;

    public final oh2 deleteAllFrameCategories;

    public final oh2 unlockFrame;

    public final oh2 deleteFrameInCategory;

    public final oh2 deleteFramesInCategory;

    public final oh2 deleteAllFrames;

    public final oh2 unlockAllFrames;

    public final oh2 deleteAllZipInfo;

    public final oh2 deleteBackgroundCategory;

    public final oh2 deleteAllBackgroundCategories;

    public final oh2 unlockBackground;

    public final oh2 deleteBackgroundInCategory;

    public final oh2 deleteAllBackgrounds;

    public final oh2 deleteBackgroundsInCategory;

    public final oh2 unlockAllBackgrounds;

    public final oh2 unlockTextFont;

    public final oh2 deleteTextFont;

    public final oh2 deleteAllTextFonts;

    public final oh2 unlockAllTextFonts;

    public final oh2 deleteTextColor;

    public final oh2 deleteAllTextColors;

    public final oh2 unlockStickerCategory;

    public final oh2 deleteStickerCategory;

    public final oh2 deleteAllStickerCategories;

    public final oh2 unlockAllStickerCategories;

    public final oh2 deleteStickerColor;

    public final oh2 deleteAllStickerColors;

    public final oh2 deleteBrushCategory;

    public final oh2 deleteAllBrushCategories;

    public final oh2 unlockBrush;

    public final oh2 deleteBrush;

    public final oh2 deleteAllBrushes;

    public final oh2 deleteBrushesInCategory;

    public final oh2 unlockAllBrushes;

    public final oh2 deleteBrushColor;

    public final oh2 deleteAllBrushColors;

    public final oh2 unlockStickerShopItem;

    public final oh2 markStickerShopItemNotNew;

    public final oh2 deleteStickerShopItemInCategory;

    public final oh2 deleteStickerShopItemsInCategory;

    public final oh2 deleteAllStickerShopItems;

    public final oh2 unlockAllStickerShopItems;

    /**
     * Every adapter and statement is built once here and reused by the methods below. In each e(),
     * indices are 1-based and follow the column order of the SQL its c() returns. Adding or moving
     * a column means renumbering every later index in the same e().
     */
    public NoteResourceDaoImpl(hb2 database) {
        this.database = database;
        this.frameCategoryInsertAdapter = new ue0<NoteFrameCategoryData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteFrameCategoryData noteFrameCategoryData) {
                // Index 1 is id, which the SQL passes through nullif(?, 0). Leaving id at 0
                // therefore lets SQLite assign the key.
                pooledSqlQuery.k(1, noteFrameCategoryData.getId());
                pooledSqlQuery.k(2, noteFrameCategoryData.getCategoryId());
                String categoryName = noteFrameCategoryData.getCategoryName();
                if (categoryName == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, categoryName);
                }
            }

            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so an object with id 0 never matches an
                // existing row by id; id 7 is written as 7. Under INSERT OR REPLACE, a nonzero id
                // that clashes with a primary-key or unique constraint replaces the existing row
                // instead of failing.
                return "INSERT OR REPLACE INTO `NoteFrameCategory` (`id`,`categoryId`,`categoryName`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.frameInsertAdapter = new ue0<NoteFrameData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteFrameData noteFrameData) {
                pooledSqlQuery.k(1, noteFrameData.getId());
                pooledSqlQuery.k(2, noteFrameData.getTemplateId());
                String name = noteFrameData.getName();
                if (name == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, name);
                }
                String preview = noteFrameData.getPreview();
                if (preview == null) {
                    pooledSqlQuery.v(4);
                } else {
                    pooledSqlQuery.d(4, preview);
                }
                String url = noteFrameData.getUrl();
                if (url == null) {
                    pooledSqlQuery.v(5);
                } else {
                    pooledSqlQuery.d(5, url);
                }
                pooledSqlQuery.k(6, noteFrameData.isUnlock());
                pooledSqlQuery.k(7, noteFrameData.isVideoAd());
                String repTuy = noteFrameData.getRepTuy();
                if (repTuy == null) {
                    pooledSqlQuery.v(8);
                } else {
                    pooledSqlQuery.d(8, repTuy);
                }
                // getRowId() fills the ninth column, which is categoryId in the list returned by
                // c(). getFrameById reads categoryId back with setRowId, so the two sides must
                // change together.
                pooledSqlQuery.k(9, noteFrameData.getRowId());
            }

            @Override
            public String c() {
                // The same nullif(?, 0) rule applies as for NoteFrameCategory: an id of 0 is
                // written as NULL.
                return "INSERT OR REPLACE INTO `NoteFrame` (`id`,`templateId`,`name`,`preview`,`url`,`isUnlock`,`isVideoAd`,`repTuy`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.zipInfoInsertAdapter = new ue0<NoteZipInfoData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteZipInfoData noteZipInfoData) {
                String imageUrl = noteZipInfoData.getImageUrl();
                if (imageUrl == null) {
                    pooledSqlQuery.v(1);
                } else {
                    pooledSqlQuery.d(1, imageUrl);
                }
                String info = noteZipInfoData.getInfo();
                if (info == null) {
                    pooledSqlQuery.v(2);
                } else {
                    pooledSqlQuery.d(2, info);
                }
            }

            @Override
            public String c() {
                // This statement binds no id and uses no nullif. A row is replaced only if
                // imageUrl or info clashes with a unique constraint on the table; otherwise every
                // call adds rows.
                return "INSERT OR REPLACE INTO `NoteZipInfo` (`imageUrl`,`info`) VALUES (?,?)";
            }
        };
        this.backgroundCategoryInsertAdapter = new ue0<NoteBackgroundCategoryData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteBackgroundCategoryData noteBackgroundCategoryData) {
                pooledSqlQuery.k(1, noteBackgroundCategoryData.getId());
                pooledSqlQuery.k(2, noteBackgroundCategoryData.getCategoryId());
                String categoryName = noteBackgroundCategoryData.getCategoryName();
                if (categoryName == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, categoryName);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteBackgroundCategory` (`id`,`categoryId`,`categoryName`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.backgroundInsertAdapter = new ue0<NoteBackgroundData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteBackgroundData noteBackgroundData) {
                pooledSqlQuery.k(1, noteBackgroundData.getId());
                pooledSqlQuery.k(2, noteBackgroundData.getBackgroundId());
                pooledSqlQuery.k(3, noteBackgroundData.getBgType());
                // coordinates are stored as a comma-separated list
                pooledSqlQuery.d(4, bt.X(noteBackgroundData.getBgRepeatCoordinate(), ",", null, null, 0, null, null, 62));
                String thumb = noteBackgroundData.getThumb();
                if (thumb == null) {
                    pooledSqlQuery.v(5);
                } else {
                    pooledSqlQuery.d(5, thumb);
                }
                String image = noteBackgroundData.getImage();
                if (image == null) {
                    pooledSqlQuery.v(6);
                } else {
                    pooledSqlQuery.d(6, image);
                }
                pooledSqlQuery.k(7, noteBackgroundData.isUnlock());
                pooledSqlQuery.k(8, noteBackgroundData.isVideoAd());
                // Index 9 is the categoryId column, and this adapter fills it from getPendingId().
                pooledSqlQuery.k(9, noteBackgroundData.getPendingId());
            }

            @Override
            public String c() {
                // bgRepeatCoordinate is the fourth value and is always written as text through
                // d(), never through v().
                return "INSERT OR REPLACE INTO `NoteBackground` (`id`,`backgroundId`,`bgType`,`bgRepeatCoordinate`,`thumb`,`image`,`isUnlock`,`isVideoAd`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.textFontInsertAdapter = new ue0<NoteTextFontData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteTextFontData noteTextFontData) {
                pooledSqlQuery.k(1, noteTextFontData.getId());
                pooledSqlQuery.k(2, noteTextFontData.getFontId());
                String preview = noteTextFontData.getPreview();
                if (preview == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, preview);
                }
                String url = noteTextFontData.getUrl();
                if (url == null) {
                    pooledSqlQuery.v(4);
                } else {
                    pooledSqlQuery.d(4, url);
                }
                pooledSqlQuery.k(5, noteTextFontData.isUnlock());
                pooledSqlQuery.k(6, noteTextFontData.isVideoAd());
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteTextFont` (`id`,`fontId`,`preview`,`url`,`isUnlock`,`isVideoAd`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.textColorInsertAdapter = new ue0<NoteTextColorData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteTextColorData noteTextColorData) {
                pooledSqlQuery.k(1, noteTextColorData.getId());
                pooledSqlQuery.k(2, noteTextColorData.getColorId());
                String color = noteTextColorData.getColor();
                if (color == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, color);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteTextColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.stickerCategoryInsertAdapter = new ue0<NoteStickerCategoryData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteStickerCategoryData noteStickerCategoryData) {
                pooledSqlQuery.k(1, noteStickerCategoryData.getId());
                pooledSqlQuery.k(2, noteStickerCategoryData.getPackageId());
                String packageName = noteStickerCategoryData.getPackageName();
                if (packageName == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, packageName);
                }
                pooledSqlQuery.k(4, noteStickerCategoryData.getStickerType());
                pooledSqlQuery.k(5, noteStickerCategoryData.isUnlock());
                pooledSqlQuery.k(6, noteStickerCategoryData.isVideoAd());
                // stickerList is bound with d() and has no NULL branch, unlike the nullable string
                // columns around it.
                pooledSqlQuery.d(7, stickerListConverter.adapter.e(noteStickerCategoryData.getStickerList()));
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteStickerCategory` (`id`,`packageId`,`packageName`,`stickerType`,`isUnlock`,`isVideoAd`,`stickerList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.stickerColorInsertAdapter = new ue0<NoteStickerColorData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteStickerColorData noteStickerColorData) {
                pooledSqlQuery.k(1, noteStickerColorData.getId());
                pooledSqlQuery.k(2, noteStickerColorData.getColorId());
                String color = noteStickerColorData.getColor();
                if (color == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, color);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteStickerColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.brushCategoryInsertAdapter = new ue0<NoteBrushCategoryData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteBrushCategoryData noteBrushCategoryData) {
                pooledSqlQuery.k(1, noteBrushCategoryData.getId());
                pooledSqlQuery.k(2, noteBrushCategoryData.getCategoryId());
                String categoryName = noteBrushCategoryData.getCategoryName();
                if (categoryName == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, categoryName);
                }
                // Stored in the isFirstCategory column as 1 for true and 0 for false.
                // getBrushCategoryById reads any nonzero value back as true, so a stored 2 also
                // comes back selected.
                pooledSqlQuery.k(4, noteBrushCategoryData.getSelected() ? 1 : 0);
            }

            @Override
            public String c() {
                // isFirstCategory is the fourth column and receives the 1 or 0 bound from
                // getSelected().
                return "INSERT OR REPLACE INTO `NoteBrushCategory` (`id`,`categoryId`,`categoryName`,`isFirstCategory`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.brushInsertAdapter = new ue0<NoteBrushData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteBrushData noteBrushData) {
                pooledSqlQuery.k(1, noteBrushData.getId());
                pooledSqlQuery.k(2, noteBrushData.getBrushId());
                pooledSqlQuery.k(3, noteBrushData.getBrushType());
                String preview = noteBrushData.getPreview();
                if (preview == null) {
                    pooledSqlQuery.v(4);
                } else {
                    pooledSqlQuery.d(4, preview);
                }
                pooledSqlQuery.k(5, noteBrushData.getLineType());
                // Bound into the isSupportColor column.
                pooledSqlQuery.k(6, noteBrushData.getSupportColor());
                String url = noteBrushData.getUrl();
                if (url == null) {
                    pooledSqlQuery.v(7);
                } else {
                    pooledSqlQuery.d(7, url);
                }
                // On this type the isUnlock and isVideoAd columns come from getUnlocked() and
                // getVideoAd().
                pooledSqlQuery.k(8, noteBrushData.getUnlocked());
                pooledSqlQuery.k(9, noteBrushData.getVideoAd());
                String repTuy = noteBrushData.getRepTuy();
                if (repTuy == null) {
                    pooledSqlQuery.v(10);
                } else {
                    pooledSqlQuery.d(10, repTuy);
                }
                // Index 11 is the categoryId column, and this adapter fills it from
                // getUpdateTime().
                pooledSqlQuery.k(11, noteBrushData.getUpdateTime());
            }

            @Override
            public String c() {
                // Eleven placeholders for eleven columns. isSupportColor sits at index 6 and
                // categoryId at index 11.
                return "INSERT OR REPLACE INTO `NoteBrush` (`id`,`brushId`,`brushType`,`preview`,`lineType`,`isSupportColor`,`url`,`isUnlock`,`isVideoAd`,`repTuy`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.brushColorInsertAdapter = new ue0<NoteBrushColorData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteBrushColorData noteBrushColorData) {
                pooledSqlQuery.k(1, noteBrushColorData.getId());
                pooledSqlQuery.k(2, noteBrushColorData.getColorId());
                String color = noteBrushColorData.getColor();
                if (color == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, color);
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `NoteBrushColor` (`id`,`colorId`,`color`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.stickerShopItemInsertAdapter = new ue0<NoteStickerShopItemData>(database) {
            @Override
            public void e(vn2 pooledSqlQuery, NoteStickerShopItemData noteStickerShopItemData) {
                pooledSqlQuery.k(1, noteStickerShopItemData.getId());
                pooledSqlQuery.k(2, noteStickerShopItemData.getPackageId());
                String packageName = noteStickerShopItemData.getPackageName();
                if (packageName == null) {
                    pooledSqlQuery.v(3);
                } else {
                    pooledSqlQuery.d(3, packageName);
                }
                pooledSqlQuery.k(4, noteStickerShopItemData.isUnlock());
                pooledSqlQuery.k(5, noteStickerShopItemData.isVideoAd());
                String borderColor = noteStickerShopItemData.getBorderColor();
                if (borderColor == null) {
                    pooledSqlQuery.v(6);
                } else {
                    pooledSqlQuery.d(6, borderColor);
                }
                String buttonColor = noteStickerShopItemData.getButtonColor();
                if (buttonColor == null) {
                    pooledSqlQuery.v(7);
                } else {
                    pooledSqlQuery.d(7, buttonColor);
                }
                String preview = noteStickerShopItemData.getPreview();
                if (preview == null) {
                    pooledSqlQuery.v(8);
                } else {
                    pooledSqlQuery.d(8, preview);
                }
                pooledSqlQuery.k(9, noteStickerShopItemData.isNew());
                // Same stickerList conversion as NoteStickerCategory, bound with d() and with no
                // NULL branch.
                pooledSqlQuery.d(10, stickerListConverter.adapter.e(noteStickerShopItemData.getStickerList()));
                // Index 11 is the categoryId column, and this adapter fills it from getLocalId().
                pooledSqlQuery.k(11, noteStickerShopItemData.getLocalId());
            }

            @Override
            public String c() {
                // Eleven placeholders for eleven columns, with isNew at index 9 and stickerList at
                // index 10.
                return "INSERT OR REPLACE INTO `NoteStickerShopItem` (`id`,`packageId`,`packageName`,`isUnlock`,`isVideoAd`,`borderColor`,`buttonColor`,`preview`,`isNew`,`stickerList`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteFrameCategory = new oh2(database) {
            @Override
            public String c() {
                // Removes NoteFrameCategory rows by their categoryId column, not by id. In SQLite,
                // == and = compare the same way.
                return "DELETE FROM NoteFrameCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllFrameCategories = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteFrameCategory";
            }
        };
        this.unlockFrame = new oh2(database) {
            @Override
            public String c() {
                // Unlocks every NoteFrame row with this templateId, in every category. If no row
                // matches, the statement still completes normally.
                return "UPDATE NoteFrame SET isUnlock = 1 WHERE templateId = ?";
            }
        };
        this.deleteFrameInCategory = new oh2(database) {
            @Override
            public String c() {
                // Both categoryId and templateId must match, so the same templateId in another
                // category is kept. In SQLite, == and = compare the same way.
                return "DELETE FROM NoteFrame WHERE categoryId == ? AND templateId = ?";
            }
        };
        this.deleteFramesInCategory = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteFrame WHERE categoryId = ?";
            }
        };
        this.deleteAllFrames = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteFrame";
            }
        };
        this.unlockAllFrames = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, this sets isUnlock to 1 on every NoteFrame row.
                return "UPDATE NoteFrame SET isUnlock = 1";
            }
        };
        this.deleteAllZipInfo = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteZipInfo";
            }
        };
        this.deleteBackgroundCategory = new oh2(database) {
            @Override
            public String c() {
                // Removes NoteBackgroundCategory rows by categoryId, not by id.
                return "DELETE FROM NoteBackgroundCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllBackgroundCategories = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBackgroundCategory";
            }
        };
        this.unlockBackground = new oh2(database) {
            @Override
            public String c() {
                // Unlocks every NoteBackground row with this backgroundId, across all categories.
                return "UPDATE NoteBackground SET isUnlock = 1 WHERE backgroundId = ?";
            }
        };
        this.deleteBackgroundInCategory = new oh2(database) {
            @Override
            public String c() {
                // Both categoryId and backgroundId must match; rows with that backgroundId in
                // other categories stay.
                return "DELETE FROM NoteBackground WHERE categoryId == ? AND backgroundId = ?";
            }
        };
        this.deleteAllBackgrounds = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBackground";
            }
        };
        this.deleteBackgroundsInCategory = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBackground WHERE categoryId = ?";
            }
        };
        this.unlockAllBackgrounds = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, every NoteBackground row is unlocked.
                return "UPDATE NoteBackground SET isUnlock = 1";
            }
        };
        this.unlockTextFont = new oh2(database) {
            @Override
            public String c() {
                // Unlocks every NoteTextFont row with this fontId.
                return "UPDATE NoteTextFont SET isUnlock = 1 WHERE fontId = ?";
            }
        };
        this.deleteTextFont = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteTextFont WHERE fontId = ?";
            }
        };
        this.deleteAllTextFonts = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteTextFont";
            }
        };
        this.unlockAllTextFonts = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, every NoteTextFont row is unlocked.
                return "UPDATE NoteTextFont SET isUnlock = 1";
            }
        };
        this.deleteTextColor = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteTextColor WHERE colorId = ?";
            }
        };
        this.deleteAllTextColors = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteTextColor";
            }
        };
        this.unlockStickerCategory = new oh2(database) {
            @Override
            public String c() {
                // Keyed on packageId, not on id, so every category row with that packageId is
                // unlocked.
                return "UPDATE NoteStickerCategory SET isUnlock = 1 WHERE packageId = ?";
            }
        };
        this.deleteStickerCategory = new oh2(database) {
            @Override
            public String c() {
                // Keyed on packageId; == here behaves like =.
                return "DELETE FROM NoteStickerCategory WHERE packageId == ?";
            }
        };
        this.deleteAllStickerCategories = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteStickerCategory";
            }
        };
        this.unlockAllStickerCategories = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, every NoteStickerCategory row is unlocked.
                return "UPDATE NoteStickerCategory SET isUnlock = 1";
            }
        };
        this.deleteStickerColor = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteStickerColor WHERE colorId = ?";
            }
        };
        this.deleteAllStickerColors = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteStickerColor";
            }
        };
        this.deleteBrushCategory = new oh2(database) {
            @Override
            public String c() {
                // Removes NoteBrushCategory rows by categoryId, not by id.
                return "DELETE FROM NoteBrushCategory WHERE categoryId == ?";
            }
        };
        this.deleteAllBrushCategories = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBrushCategory";
            }
        };
        this.unlockBrush = new oh2(database) {
            @Override
            public String c() {
                // Unlocks every NoteBrush row with this brushId, across all categories.
                return "UPDATE NoteBrush SET isUnlock = 1 WHERE brushId = ?";
            }
        };
        this.deleteBrush = new oh2(database) {
            @Override
            public String c() {
                // Both categoryId and brushId must match; the same brushId in another category is
                // kept.
                return "DELETE FROM NoteBrush WHERE categoryId == ? AND brushId = ?";
            }
        };
        this.deleteAllBrushes = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBrush";
            }
        };
        this.deleteBrushesInCategory = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBrush WHERE categoryId = ?";
            }
        };
        this.unlockAllBrushes = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, every NoteBrush row is unlocked.
                return "UPDATE NoteBrush SET isUnlock = 1";
            }
        };
        this.deleteBrushColor = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBrushColor WHERE colorId = ?";
            }
        };
        this.deleteAllBrushColors = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteBrushColor";
            }
        };
        this.unlockStickerShopItem = new oh2(database) {
            @Override
            public String c() {
                // Unlocks every NoteStickerShopItem row with this packageId, whatever its
                // categoryId.
                return "UPDATE NoteStickerShopItem SET isUnlock = 1 WHERE packageId = ?";
            }
        };
        this.markStickerShopItemNotNew = new oh2(database) {
            @Override
            public String c() {
                // Sets isNew to 0 for every shop item row with this packageId, across categories.
                return "UPDATE NoteStickerShopItem SET isNew = 0 WHERE packageId = ?";
            }
        };
        this.deleteStickerShopItemInCategory = new oh2(database) {
            @Override
            public String c() {
                // Both categoryId and packageId must match; rows with that packageId in other
                // categories stay.
                return "DELETE FROM NoteStickerShopItem WHERE categoryId == ? AND packageId = ?";
            }
        };
        this.deleteStickerShopItemsInCategory = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteStickerShopItem WHERE categoryId = ?";
            }
        };
        this.deleteAllStickerShopItems = new oh2(database) {
            @Override
            public String c() {
                return "DELETE FROM NoteStickerShopItem";
            }
        };
        this.unlockAllStickerShopItems = new oh2(database) {
            @Override
            public String c() {
                // With no WHERE clause, every NoteStickerShopItem row is unlocked.
                return "UPDATE NoteStickerShopItem SET isUnlock = 1";
            }
        };
    }

    /**
     * The whole list passes through one f() call between g() and h(). A throw from any element
     * skips l(), and h() still runs in finally.
     */
    @Override
    public Object insertFrames(final List<NoteFrameData> frames, aw<? super dz2> $completion) {
        return fx.c(database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                database.a();
                database.g();
                try {
                    frameInsertAdapter.f(frames);
                    database.l();
                    return dz2.a;
                } finally {
                    database.h();
                }
            }
        }, $completion);
    }

    /**
     * The whole list goes through frameCategoryInsertAdapter in one f() call, with h() in finally.
     */
    @Override
    public Object insertNoteFrameCategories(final List<NoteFrameCategoryData> frameCategories,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.frameCategoryInsertAdapter.f(frameCategories);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    /**
     * The parameter is bound before g(). G() and l() run inside try, so a throw from G() skips
     * l(). The finally block runs h() and clears the flag on every path.
     */
    @Override
    public Object deleteNoteFrameCategoryById(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteFrameCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteFrameCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * This method uses two release paths. On a throw, h() runs, the statement is handed to d(),
     * and the throwable is rethrown. On success, h() runs and the flag on c_3 is cleared inline.
     * Both paths call h() before releasing.
     */
    @Override
    public Object deleteAllNoteFrameCategories(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllFrameCategories.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    // Only the failure path passes acquire to d(); the success path below clears
                    // the flag directly instead.
                    NoteResourceDaoImpl.this.deleteAllFrameCategories.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllFrameCategories;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds templateId and runs the update. Like every single-statement method here, it clears the
     * c_3 flag in finally.
     */
    @Override
    public Object unlockFrame(final long templateId, aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockFrame.a();
                acquire.k(1, templateId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockFrame;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes one frame identified by category plus templateId. Other categories holding the same
     * templateId are untouched.
     */
    @Override
    public Object deleteNoteFrameById(final long categoryId, final long templateId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteFrameInCategory.a();
                // Placeholder 1 takes categoryId and placeholder 2 takes templateId, matching
                // their order in the WHERE clause.
                acquire.k(1, categoryId);
                acquire.k(2, templateId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteFrameInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes every NoteFrame row whose categoryId matches. A category with no frames completes
     * normally.
     */
    @Override
    public Object deleteNoteFramesByCategory(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteFramesInCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteFramesInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Failure path calls d() and rethrows; the success path clears the flag after h().
     */
    @Override
    public Object unlockAllNoteFrames(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllFrames.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllFrames.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllFrames;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Writes the list through zipInfoInsertAdapter in one f() call, with h() in finally.
     */
    @Override
    public Object insertZipInfo(final List<NoteZipInfoData> zipInfo,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.zipInfoInsertAdapter.f(zipInfo);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteZipInfo. It uses the same catch-then-rethrow release as the other unfiltered
     * statements.
     */
    @Override
    public Object deleteAllNoteZipInfo(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllZipInfo.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllZipInfo.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllZipInfo;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Deletes NoteBackgroundCategory rows by categoryId, with the finally-style release.
     */
    @Override
    public Object deleteNoteBackgroundCategoryById(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBackgroundCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBackgroundCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteBackgroundCategory, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllNoteBackgroundCategories(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllBackgroundCategories.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllBackgroundCategories.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllBackgroundCategories;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds backgroundId; every category's row with that id is unlocked.
     */
    @Override
    public Object unlockBackground(final long backgroundId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockBackground.a();
                acquire.k(1, backgroundId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockBackground;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes one background only where both categoryId and backgroundId match.
     */
    @Override
    public Object deleteBackgroundByCategoryAndId(final long categoryId, final long backgroundId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBackgroundInCategory.a();
                // Placeholder 1 takes categoryId and placeholder 2 takes backgroundId, matching
                // the WHERE clause.
                acquire.k(1, categoryId);
                acquire.k(2, backgroundId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBackgroundInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes every background row in the category; an empty category completes normally.
     */
    @Override
    public Object deleteBackgroundsByCategory(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBackgroundsInCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBackgroundsInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Unlocks all backgrounds, using the catch-then-rethrow release.
     */
    @Override
    public Object unlockAllBackgrounds(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllBackgrounds.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllBackgrounds.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllBackgrounds;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds fontId and unlocks every NoteTextFont row with it.
     */
    @Override
    public Object unlockTextFont(final long fontId, aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockTextFont.a();
                acquire.k(1, fontId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockTextFont;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes NoteTextFont rows by fontId, not by id.
     */
    @Override
    public Object deleteTextFontById(final long fontId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteTextFont.a();
                acquire.k(1, fontId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteTextFont;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteTextFont, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllTextFonts(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllTextFonts.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllTextFonts.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllTextFonts;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Unlocks all text fonts, using the catch-then-rethrow release.
     */
    @Override
    public Object unlockAllTextFonts(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllTextFonts.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllTextFonts.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllTextFonts;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Deletes NoteTextColor rows by colorId, not by id.
     */
    @Override
    public Object deleteTextColorById(final long colorId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteTextColor.a();
                acquire.k(1, colorId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteTextColor;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteTextColor, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllTextColors(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllTextColors.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllTextColors.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllTextColors;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds packageId and unlocks every sticker category row with it.
     */
    @Override
    public Object unlockStickerCategory(final long packageId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockStickerCategory.a();
                acquire.k(1, packageId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockStickerCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes sticker category rows by packageId.
     */
    @Override
    public Object deleteStickerCategoryById(final long packageId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteStickerCategory.a();
                acquire.k(1, packageId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteStickerCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteStickerCategory, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllStickerCategories(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllStickerCategories.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllStickerCategories.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllStickerCategories;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Unlocks all sticker categories, using the catch-then-rethrow release.
     */
    @Override
    public Object unlockAllStickerCategories(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllStickerCategories.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllStickerCategories.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllStickerCategories;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Deletes NoteStickerColor rows by colorId.
     */
    @Override
    public Object deleteStickerColorById(final long colorId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteStickerColor.a();
                acquire.k(1, colorId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteStickerColor;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteStickerColor, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllStickerColors(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllStickerColors.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllStickerColors.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllStickerColors;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Deletes NoteBrushCategory rows by categoryId.
     */
    @Override
    public Object deleteNoteBrushCategoryById(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBrushCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBrushCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteBrushCategory, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllNoteBrushCategories(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllBrushCategories.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllBrushCategories.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllBrushCategories;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds brushId and unlocks every NoteBrush row with it, in every category.
     */
    @Override
    public Object unlockBrush(final long brushId, aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockBrush.a();
                acquire.k(1, brushId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockBrush;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes one brush only where both categoryId and brushId match.
     */
    @Override
    public Object deleteBrushByCategoryAndId(final long categoryId, final long brushId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBrush.a();
                // Placeholder 1 takes categoryId and placeholder 2 takes brushId, matching the
                // WHERE clause.
                acquire.k(1, categoryId);
                acquire.k(2, brushId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBrush;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes every brush in the category; no match is not an error.
     */
    @Override
    public Object deleteBrushesByCategory(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBrushesInCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBrushesInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Unlocks all brushes, using the catch-then-rethrow release.
     */
    @Override
    public Object unlockAllNoteBrushes(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllBrushes.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllBrushes.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllBrushes;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Deletes NoteBrushColor rows by colorId.
     */
    @Override
    public Object deleteBrushColorById(final long colorId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteBrushColor.a();
                acquire.k(1, colorId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteBrushColor;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteBrushColor, using the catch-then-rethrow release.
     */
    @Override
    public Object deleteAllBrushColors(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllBrushColors.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllBrushColors.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllBrushColors;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Binds packageId; shop item rows with it in every category are unlocked.
     */
    @Override
    public Object unlockStickerShopItem(final long packageId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockStickerShopItem.a();
                acquire.k(1, packageId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.unlockStickerShopItem;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Clears isNew for the packageId across all categories; no matching row is not an error.
     */
    @Override
    public Object markStickerShopItemNotNew(final long packageId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.markStickerShopItemNotNew.a();
                acquire.k(1, packageId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.markStickerShopItemNotNew;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes one shop item only where both categoryId and packageId match.
     */
    @Override
    public Object deleteStickerShopItemByCategoryAndId(final long categoryId,
            final long packageId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteStickerShopItemInCategory.a();
                // Placeholder 1 takes categoryId and placeholder 2 takes packageId, matching the
                // WHERE clause.
                acquire.k(1, categoryId);
                acquire.k(2, packageId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteStickerShopItemInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Deletes every shop item in the category.
     */
    @Override
    public Object deleteStickerShopItemsByCategory(final long categoryId,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteStickerShopItemsInCategory.a();
                acquire.k(1, categoryId);
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                    oh2 statement = NoteResourceDaoImpl.this.deleteStickerShopItemsInCategory;
                    // release the shared statement
                    if (acquire == statement.c_3) {
                        statement.a.set(false);
                    }
                }
            }
        }, $completion);
    }

    /**
     * Empties NoteStickerShopItem. It is also reached through clearStickerShopItems.
     */
    public Object deleteAllStickerShopItems(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.deleteAllStickerShopItems.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.deleteAllStickerShopItems.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.deleteAllStickerShopItems;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Unlocks all shop items, using the catch-then-rethrow release.
     */
    @Override
    public Object unlockAllStickerShopItems(aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                vn2 acquire = NoteResourceDaoImpl.this.unlockAllStickerShopItems.a();
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                dz2 result;
                try {
                    acquire.G();
                    NoteResourceDaoImpl.this.database.l();
                    result = dz2.a;
                } catch (Throwable e) {
                    NoteResourceDaoImpl.this.database.h();
                    NoteResourceDaoImpl.this.unlockAllStickerShopItems.d(acquire);
                    throw e;
                }
                NoteResourceDaoImpl.this.database.h();
                oh2 statement = NoteResourceDaoImpl.this.unlockAllStickerShopItems;
                // release the shared statement
                if (acquire == statement.c_3) {
                    statement.a.set(false);
                }
                return result;
            }
        }, $completion);
    }

    /**
     * Wraps deleteAllStickerShopItems in kb2.b, and returns dz2.a unless the inner call suspended.
     */
    @Override
    public Object clearStickerShopItems(aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // Calls this class's own method, so shop items are removed through the
                // deleteAllStickerShopItems statement inside this kb2.b block.
                Object result = NoteResourceDaoImpl.this.deleteAllStickerShopItems(continuation);
                // If the delete finished without suspending, its value is swapped for dz2.a. The
                // suspended marker is passed through unchanged so the caller resumes later.
                return result != yw.COROUTINE_SUSPENDED ? dz2.a : result;
            }
        }, $completion);
    }

    @Override
    public Object clearAllNoteResources(aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // The interface's default body runs with this DAO as the receiver, so every call
                // it makes lands on the methods of this class. Those calls happen inside this one
                // kb2.b call on database.
                return NoteDao.DefaultImpls.clearAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object unlockAllNoteResources(aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.unlockAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object resetAllNoteResources(aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.resetAllNoteResources(NoteResourceDaoImpl.this, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteFrameCategories(final List<NoteFrameCategoryData> frameCategories,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // The list goes unchanged to the interface's default body, which runs with this
                // DAO as receiver inside kb2.b.
                return NoteDao.DefaultImpls.upsertNoteFrameCategories(NoteResourceDaoImpl.this,
                        frameCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBackgroundCategories(final List<NoteBackgroundCategoryData> backgroundCategories,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteBackgroundCategories(NoteResourceDaoImpl.this,
                        backgroundCategories, continuation);
            }
        }, $completion);
    }

    /**
     * Writes the list through backgroundInsertAdapter in one f() call, with h() in finally.
     */
    @Override
    public Object insertNoteBackgrounds(final List<NoteBackgroundData> backgrounds,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.backgroundInsertAdapter.f(backgrounds);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteBackgroundsByCategory(final long categoryId,
            final List<NoteBackgroundData> backgrounds,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // categoryId and backgrounds go to the interface's default body as given, inside
                // one kb2.b call.
                return NoteDao.DefaultImpls.replaceNoteBackgroundsByCategory(NoteResourceDaoImpl.this,
                        categoryId, backgrounds, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteFramesByCategory(final long categoryId,
            final List<NoteFrameData> frames,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // categoryId and frames go to the interface's default body as given, inside one
                // kb2.b call.
                return NoteDao.DefaultImpls.replaceNoteFramesByCategory(NoteResourceDaoImpl.this,
                        categoryId, frames, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteBrushesByCategory(final long categoryId,
            final List<NoteBrushData> brushes,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // categoryId and brushes go to the interface's default body as given, inside one
                // kb2.b call.
                return NoteDao.DefaultImpls.replaceNoteBrushesByCategory(NoteResourceDaoImpl.this,
                        categoryId, brushes, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteTextFonts(final List<NoteTextFontData> textFonts,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteTextFonts(NoteResourceDaoImpl.this,
                        textFonts, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteTextColors(final List<NoteTextColorData> textColors,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteTextColors(NoteResourceDaoImpl.this,
                        textColors, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteStickerCategories(
            final List<NoteStickerCategoryData> stickerCategories,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteStickerCategories(NoteResourceDaoImpl.this,
                        stickerCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object replaceNoteStickerShopItemsByCategory(final long categoryId,
            final List<NoteStickerShopItemData> stickerItems,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                // categoryId and stickerItems go to the interface's default body as given, inside
                // one kb2.b call.
                return NoteDao.DefaultImpls.replaceNoteStickerShopItemsByCategory(NoteResourceDaoImpl.this,
                        categoryId, stickerItems, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteStickerColors(final List<NoteStickerColorData> stickerColors,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteStickerColors(NoteResourceDaoImpl.this,
                        stickerColors, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBrushCategories(final List<NoteBrushCategoryData> brushCategories,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteBrushCategories(NoteResourceDaoImpl.this,
                        brushCategories, continuation);
            }
        }, $completion);
    }

    @Override
    public Object upsertNoteBrushColors(final List<NoteBrushColorData> brushColors,
            aw<? super dz2> $completion) {
        return kb2.b(this.database, new rq0() {
            @Override
            public Object j(Object o) {
                aw continuation = (aw) o;
                return NoteDao.DefaultImpls.upsertNoteBrushColors(NoteResourceDaoImpl.this,
                        brushColors, continuation);
            }
        }, $completion);
    }

    /**
     * Writes the list through textFontInsertAdapter; an id of 0 in any element becomes NULL
     * through nullif.
     */
    @Override
    public Object insertNoteTextFonts(final List<NoteTextFontData> textFonts,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.textFontInsertAdapter.f(textFonts);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteTextColors(final List<NoteTextColorData> textColors,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.textColorInsertAdapter.f(textColors);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteStickerCategories(final List<NoteStickerCategoryData> stickerCategories,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.stickerCategoryInsertAdapter.f(stickerCategories);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteStickerColors(final List<NoteStickerColorData> stickerColors,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.stickerColorInsertAdapter.f(stickerColors);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBrushCategories(final List<NoteBrushCategoryData> brushCategories,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.brushCategoryInsertAdapter.f(brushCategories);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    /**
     * Writes the list through brushInsertAdapter, which fills categoryId from getUpdateTime().
     */
    @Override
    public Object insertNoteBrushes(final List<NoteBrushData> brushes,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.brushInsertAdapter.f(brushes);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBrushColors(final List<NoteBrushColorData> brushColors,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.brushColorInsertAdapter.f(brushColors);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    /**
     * Writes the list through stickerShopItemInsertAdapter, which fills categoryId from
     * getLocalId().
     */
    @Override
    public Object insertNoteStickerShopItems(final List<NoteStickerShopItemData> stickerItems,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.stickerShopItemInsertAdapter.f(stickerItems);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNoteBackgroundCategories(
            final List<NoteBackgroundCategoryData> backgroundCategories,
            aw<? super dz2> $completion) {
        return fx.c(this.database, true, new Callable<dz2>() {
            @Override
            public dz2 call() {
                NoteResourceDaoImpl.this.database.a();
                NoteResourceDaoImpl.this.database.g();
                try {
                    NoteResourceDaoImpl.this.backgroundCategoryInsertAdapter.f(backgroundCategories);
                    NoteResourceDaoImpl.this.database.l();
                    return dz2.a;
                } finally {
                    NoteResourceDaoImpl.this.database.h();
                }
            }
        }, $completion);
    }

    /**
     * Counts shop items in one category; an unknown categoryId yields 0.
     */
    @Override
    public Object countStickerShopItemsInCategory(final long categoryId,
            aw<? super Integer> $completion) {
        // COUNT(*) always returns exactly one row, holding 0 when no row matches. The null result
        // below is therefore reached only if the cursor comes back empty. The 1 passed to mb2.a
        // equals the number of ? placeholders in the query.
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteStickerShopItem WHERE categoryId = ?", 1);
        _statement.k(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    // With COUNT(*), this is null only when moveToFirst found no row.
                    return _result;
                } finally {
                    _cursor.close();
                    // r() runs after the cursor is closed, on every path including a failed read.
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteStickerCategories(aw<? super Integer> $completion) {
        // With no WHERE clause, an empty table gives 0, not null. The 0 passed to mb2.a equals the
        // number of placeholders.
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteStickerCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public k10.a<Integer, NoteStickerCategoryData> getStickerCategoriesPaged() {
        // Lists every column explicitly with an alias and orders by id, so rows keep a fixed order
        // between loads.
        final String _sql = "SELECT `NoteStickerCategory`.`id` AS `id`, `NoteStickerCategory`.`packageId` AS `packageId`, `NoteStickerCategory`.`packageName` AS `packageName`, `NoteStickerCategory`.`stickerType` AS `stickerType`, `NoteStickerCategory`.`isUnlock` AS `isUnlock`, `NoteStickerCategory`.`isVideoAd` AS `isVideoAd`, `NoteStickerCategory`.`stickerList` AS `stickerList` FROM NoteStickerCategory ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteStickerCategoryData>() {
            @Override
            public k10 a() {
                // Each a() call builds a fresh source over the same _statement. The table name
                // passed last matches the FROM clause.
                return new NoteStickerCategoryPagingSource(this, database, _statement, false, true, "NoteStickerCategory");
            }
        };
    }

    /**
     * Returns the first sticker category with this packageId, or null if there is none.
     */
    @Override
    public Object getStickerCategoryById(final long packageId,
            aw<? super NoteStickerCategoryData> $completion) {
        // Matches on packageId with no LIMIT, and moveToFirst reads only the first row. If no row
        // matches, the method returns null.
        final mb2 _statement = mb2.a("SELECT * FROM NoteStickerCategory WHERE packageId = ?", 1);
        _statement.k(1, packageId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<NoteStickerCategoryData>() {
            @Override
            public NoteStickerCategoryData call() {
                NoteStickerCategoryData _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    int _indexId = wx.a(_cursor, "id");
                    int _indexPackId = wx.a(_cursor, "packageId");
                    int _indexPackName = wx.a(_cursor, "packageName");
                    int _indexType = wx.a(_cursor, "stickerType");
                    int _indexUnLock = wx.a(_cursor, "isUnlock");
                    int _indexAd = wx.a(_cursor, "isVideoAd");
                    int _indexList = wx.a(_cursor, "stickerList");
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_indexId);
                        final long _tmpPackId;
                        _tmpPackId = _cursor.getLong(_indexPackId);
                        final String _tmpPackName;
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
                        // stickerList may be NULL in the row, and toList then receives null as it
                        // is. The text written by stickerListConverter.adapter.e must stay
                        // readable by toList.
                        _result = new NoteStickerCategoryData(_tmpId, _tmpPackId, _tmpPackName, _tmpType, _tmpUnLock, _tmpAd, stickerListConverter.toList(_tmpList));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteStickerColors(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteStickerColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteTextFonts(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteTextFont", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteTextColors(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteTextColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBackgroundCategoryRows(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteBackgroundCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushCategoryRows(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteBrushCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteFrameCategories(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteFrameCategory", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushColors(aw<? super Integer> $completion) {
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteBrushColor", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBrushesByCategory(final long categoryId,
            aw<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. mb2.a gets 1 for the single placeholder.
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteBrush WHERE categoryId = ?", 1);
        _statement.k(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteFramesByCategory(final long categoryId,
            aw<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. mb2.a gets 1 for the single placeholder.
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteFrame WHERE categoryId = ?", 1);
        _statement.k(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public Object countNoteBackgroundsByCategory(final long categoryId,
            aw<? super Integer> $completion) {
        // An unknown categoryId yields 0, not null. mb2.a gets 1 for the single placeholder.
        final mb2 _statement = mb2.a("SELECT COUNT(*) FROM NoteBackground WHERE categoryId = ?", 1);
        _statement.k(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getInt(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public k10.a<Integer, NoteFrameData> getFramePagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once, when the factory is created. Every source built by a() shares
        // this _statement, so showing another category needs a new factory. ORDER BY id fixes the
        // row order; without it SQLite may return rows in any order between loads.
        final mb2 _statement = mb2.a("SELECT * FROM NoteFrame WHERE categoryId = ? ORDER BY id", 1);
        _statement.k(1, categoryId);
        return new k10.a<Integer, NoteFrameData>() {
            @Override
            public k10 a() {
                // The last argument names the table in the FROM clause above; keep the two in step
                // if the query changes.
                return new NoteFrameCursorReader(this, database, _statement, false, true, "NoteFrame");
            }
        };
    }

    /**
     * Returns the first NoteFrame whose templateId equals id, or null if there is none.
     */
    @Override
    public Object getFrameById(final long id, aw<? super NoteFrameData> $completion) {
        // The parameter named id is compared with templateId, not with the id column. LIMIT 1
        // returns a single row even if several frames in different categories share a templateId.
        final mb2 _statement = mb2.a("SELECT * FROM NoteFrame WHERE templateId = ? LIMIT 1", 1);
        _statement.k(1, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<NoteFrameData>() {
            @Override
            public NoteFrameData call() {
                NoteFrameData _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    int _indexId = wx.a(_cursor, "id");
                    int _indexTempId = wx.a(_cursor, "templateId");
                    int _indexName = wx.a(_cursor, "name");
                    int _indexPreview = wx.a(_cursor, "preview");
                    int _indexUrl = wx.a(_cursor, "url");
                    int _indexUnLock = wx.a(_cursor, "isUnlock");
                    int _indexIsAd = wx.a(_cursor, "isVideoAd");
                    int _indexRep = wx.a(_cursor, "repTuy");
                    int _indexCg = wx.a(_cursor, "categoryId");
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_indexId);
                        final long _tmpTempId;
                        _tmpTempId = _cursor.getLong(_indexTempId);
                        final String _tmpName;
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
                        _result = new NoteFrameData(_tmpId, _tmpTempId, _tmpName, _tmpPreview, _tmpUrl, _tmpUnLock, _tmpIsAd, _tmpRep);
                        // NoteFrameData's constructor takes no category, so categoryId is copied
                        // onto the object afterwards. This is the reverse of the insert adapter
                        // binding getRowId() into categoryId.
                        _result.setRowId(_cursor.getLong(_indexCg));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public k10.a<Integer, NoteBrushData> getBrushPagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once here, and every NoteBrushPagingSource built by a() reuses this
        // _statement.
        final mb2 _statement = mb2.a("SELECT * FROM NoteBrush WHERE categoryId = ? ORDER BY id", 1);
        _statement.k(1, categoryId);
        return new k10.a<Integer, NoteBrushData>() {
            @Override
            public k10 a() {
                return new NoteBrushPagingSource(this, database, _statement, false, true, "NoteBrush");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteFrameCategoryData> getFrameCategoriesPaged() {
        // Orders by id for a fixed row order; the column list names id, categoryId and
        // categoryName only.
        final String _sql = "SELECT `NoteFrameCategory`.`id` AS `id`, `NoteFrameCategory`.`categoryId` AS `categoryId`, `NoteFrameCategory`.`categoryName` AS `categoryName` FROM NoteFrameCategory ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteFrameCategoryData>() {
            @Override
            public k10 a() {
                return new NoteFrameCategoryLoader(this, database, _statement, false, true, "NoteFrameCategory");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteBrushCategoryData> getBrushCategoriesPaged() {
        // Includes isFirstCategory along with id, categoryId and categoryName, and orders by id.
        final String _sql = "SELECT `NoteBrushCategory`.`id` AS `id`, `NoteBrushCategory`.`categoryId` AS `categoryId`, `NoteBrushCategory`.`categoryName` AS `categoryName`, `NoteBrushCategory`.`isFirstCategory` AS `isFirstCategory` FROM NoteBrushCategory ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteBrushCategoryData>() {
            @Override
            public k10 a() {
                return new NoteBrushCategoryPagingSource(this, database, _statement, false, true, "NoteBrushCategory");
            }
        };
    }

    /**
     * Returns the first NoteBrushCategory with this categoryId, or null if there is none.
     */
    @Override
    public Object getBrushCategoryById(final long categoryId,
            aw<? super NoteBrushCategoryData> $completion) {
        // Matches on categoryId, not on id, and only the first matching row is read. If no row
        // matches, the method returns null.
        final mb2 _statement = mb2.a("SELECT * FROM NoteBrushCategory WHERE categoryId = ?", 1);
        _statement.k(1, categoryId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<NoteBrushCategoryData>() {
            @Override
            public NoteBrushCategoryData call() {
                NoteBrushCategoryData _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    int _indexId = wx.a(_cursor, "id");
                    int _indexCategoryId = wx.a(_cursor, "categoryId");
                    int _indexCategoryName = wx.a(_cursor, "categoryName");
                    int _indexIsFirstCategory = wx.a(_cursor, "isFirstCategory");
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
                        _result = new NoteBrushCategoryData(_tmpId, _tmpCategoryId, _tmpCategoryName);
                        final int _tmpIsFirstCategory;
                        _tmpIsFirstCategory = _cursor.getInt(_indexIsFirstCategory);
                        // Only a stored 0 reads as false; any other integer marks the category as
                        // selected.
                        _result.setSelected(_tmpIsFirstCategory != 0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public k10.a<Integer, NoteBackgroundCategoryData> getBackgroundCategoriesPaged() {
        // Orders by id for a fixed row order, with the same three columns as NoteFrameCategory.
        final String _sql = "SELECT `NoteBackgroundCategory`.`id` AS `id`, `NoteBackgroundCategory`.`categoryId` AS `categoryId`, `NoteBackgroundCategory`.`categoryName` AS `categoryName` FROM NoteBackgroundCategory ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteBackgroundCategoryData>() {
            @Override
            public k10 a() {
                return new NoteBackgroundCategoryDataMapper(this, database, _statement, false, true, "NoteBackgroundCategory");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteBackgroundData> getBackgroundPagingSourceFactoryByCategory(
            final long categoryId) {
        // categoryId is bound once here, and every NoteBackgroundPagingSource built by a() reuses
        // this _statement.
        final mb2 _statement = mb2.a("SELECT * FROM NoteBackground WHERE categoryId = ? ORDER BY id", 1);
        _statement.k(1, categoryId);
        return new k10.a<Integer, NoteBackgroundData>() {
            @Override
            public k10 a() {
                return new NoteBackgroundPagingSource(this, database, _statement, false, true, "NoteBackground");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteStickerShopItemData> getStickerShopItemsPaged(final long categoryId) {
        // categoryId is bound once at line 2783; every source from a() shares the statement, and
        // ORDER BY id fixes the order.
        final String _sql = "SELECT * FROM NoteStickerShopItem WHERE categoryId = ? ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 1);
        _statement.k(1, categoryId);
        return new k10.a<Integer, NoteStickerShopItemData>() {
            @Override
            public k10 a() {
                return new NoteStickerShopCursorMapper(this, database, _statement, false, true, "NoteStickerShopItem");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteTextFontData> getTextFontPagingSourceFactory() {
        // Orders by id. All six NoteTextFont columns are listed explicitly.
        final String _sql = "SELECT `NoteTextFont`.`id` AS `id`, `NoteTextFont`.`fontId` AS `fontId`, `NoteTextFont`.`preview` AS `preview`, `NoteTextFont`.`url` AS `url`, `NoteTextFont`.`isUnlock` AS `isUnlock`, `NoteTextFont`.`isVideoAd` AS `isVideoAd` FROM NoteTextFont ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteTextFontData>() {
            @Override
            public k10 a() {
                return new NoteTextFontPagingSource(this, database, _statement, false, true, "NoteTextFont");
            }
        };
    }

    /**
     * Returns null when no imageUrl matches, and always returns null when fontPath is null.
     */
    @Override
    public Object findNoteTextFontByPath(final String fontPath,
            aw<? super NoteZipInfoData> $completion) {
        // Looks up NoteZipInfo, not NoteTextFont, matching imageUrl against fontPath. LIMIT 1
        // keeps only the first match when several rows share an imageUrl.
        final mb2 _statement = mb2.a("SELECT * FROM NoteZipInfo WHERE imageUrl = ? LIMIT 1", 1);
        // A null fontPath binds NULL. In SQL, imageUrl = NULL is never true, so a null path always
        // leads to a null result.
        if (fontPath == null) {
            _statement.v(1);
        } else {
            _statement.d(1, fontPath);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return fx.b(this.database, false, _cancellationSignal, new Callable<NoteZipInfoData>() {
            @Override
            public NoteZipInfoData call() {
                NoteZipInfoData _result = null;
                final Cursor _cursor = py.b(database, _statement, false, null);
                try {
                    int _indexUrl = wx.a(_cursor, "imageUrl");
                    int _indexInfo = wx.a(_cursor, "info");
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
                    _statement.r();
                }
            }
        }, $completion);
    }

    @Override
    public k10.a<Integer, NoteTextColorData> getTextColorPagingSourceFactory() {
        // Orders by id; the columns are id, colorId and color.
        final String _sql = "SELECT `NoteTextColor`.`id` AS `id`, `NoteTextColor`.`colorId` AS `colorId`, `NoteTextColor`.`color` AS `color` FROM NoteTextColor ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteTextColorData>() {
            @Override
            public k10 a() {
                return new NoteTextColorQuery(this, database, _statement, false, true, "NoteTextColor");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteStickerColorData> getStickerColorPagingSourceFactory() {
        // Orders by id; the columns are id, colorId and color.
        final String _sql = "SELECT `NoteStickerColor`.`id` AS `id`, `NoteStickerColor`.`colorId` AS `colorId`, `NoteStickerColor`.`color` AS `color` FROM NoteStickerColor ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteStickerColorData>() {
            @Override
            public k10 a() {
                return new NoteStickerColorQuery(this, database, _statement, false, true, "NoteStickerColor");
            }
        };
    }

    @Override
    public k10.a<Integer, NoteBrushColorData> getBrushColorPagingSourceFactory() {
        // Orders by id; the columns are id, colorId and color.
        final String _sql = "SELECT `NoteBrushColor`.`id` AS `id`, `NoteBrushColor`.`colorId` AS `colorId`, `NoteBrushColor`.`color` AS `color` FROM NoteBrushColor ORDER BY id";
        final mb2 _statement = mb2.a(_sql, 0);
        return new k10.a<Integer, NoteBrushColorData>() {
            @Override
            public k10 a() {
                return new NoteBrushColorQuery(this, database, _statement, false, true, "NoteBrushColor");
            }
        };
    }
}
