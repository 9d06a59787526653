package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;
public interface ResultSource {
    LiveData<DataResult<Pair<List<ResultItem>, List<ResultGroup>>>> getResults();

    void setListener(QueryParams listener);

    void start();

    void stop();
}
