package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ResultSource {
    LiveData<DataResult<Pair2<List<ResultItem>, List<ResultGroup>>>> getResults();

    void setListener(QueryParams listener);

    void start();

    void stop();
}
