/*
 * Declares the data-access contract for DownloadInfo records, their EntryState values and Tag
 * objects. It covers lookups by id, type, time, position and text fields, bulk listing, updates to
 * status, time and flags, and deletes. It holds no logic; every result depends on the
 * implementation.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface EntryDao {

    boolean insertEntry(DownloadInfo entity);

    DownloadInfo findById(int id);

    DownloadInfo findByIdAndType(int contentId, int dataType);

    DownloadInfo findByIdAndTime(int contentId, long startTime);

    DownloadInfo findByTypeAndTime(int dataType, long startTime);

    DownloadInfo findLatest(int dataType);

    /**
     * findNext and findPrevious take the same contentId and long position, so a caller can step
     * either way from one index.
     */
    DownloadInfo findNext(int contentId, long index);

    DownloadInfo findPrevious(int contentId, long index);

    DownloadInfo findPrimary(int contentId);

    DownloadInfo findByType(int dataType);

    DownloadInfo findByIndex(int index);

    List<DownloadInfo> listAll();

    void updateStatus(int id, int dataType, int status, long endTime);

    void updateTime(int id, int dataType, long startTime);

    void deleteById(int id);

    List<EntryState> listStates(int sortOrder);

    void updateFlags(int auxFlags, int flagsMask, int applyGroup, int currentIndex);

    List<DownloadInfo> queryByFolder(String folderId);

    boolean exists(int tag);

    List<DownloadInfo> queryByGroup(String configId);

    List<DownloadInfo> queryByName(String text);

    List<DownloadInfo> queryByAvatar(String avatar);

    void deleteTag(Tag tag);

    List<Tag> listTags(int tag);

    void clearAll();

    boolean isEmpty();

    boolean hasPending();

    boolean hasItem(int itemId);

    void removeType(int entryState);

    /**
     * loadStates returns a map keyed by Long, the same shape that applyStates accepts, so loaded
     * states can be edited and written back.
     */
    Map<Long, EntryState> loadStates(int entryState);

    boolean applyStates(int entryState, Map<Long, EntryState> states);

    void insertAll(int version, List<Tag> tags);

    void replaceAll(int activityId, List<Tag> tags);

    void updateTag(Tag newTag);

    void updateEntry(DownloadInfo entity);

    DownloadInfo createEntry(int startTime, long time, String displayName, String todaySuffix);
}
