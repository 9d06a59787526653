package unnamed;

/**
 * Only observeItems takes query parameters; the other two take just a continuation.
 */
public interface ContentRepository {

    Object fetchItems(aw<? super CategoryCoverEntity> continuation);

    ay1<CategoryCover> observeItems(QueryParams params);

    Object clearAll(aw<? super dz2> continuation);
}
