package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used as MoodViewModel's map function: apply takes the id of the selected MoodId, gets the
 * coroutine scope for the view model and asks the holder's repository to load images for that
 * category in that scope, returning whatever loadImages returns unchanged.
 */
public final class MoodImageLoader<I, O> implements Mapper {

    public final DataRepositoryHolder repo;
    public final MoodViewModel viewModel;

    public MoodImageLoader(DataRepositoryHolder getMoodImageSource, MoodViewModel moodViewModel) {
        this.repo = getMoodImageSource;
        this.viewModel = moodViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        MoodId category = (MoodId) obj;
        DataRepositoryHolder repo1 = this.repo;
        QueryParams scope = ViewBitmapUtils.getScope(viewModel);
        long categoryId = category.id;
        Objects.requireNonNull(repo1);
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        Object result = repo1.repo.loadImages(scope, categoryId);
        return result;
    }
}
