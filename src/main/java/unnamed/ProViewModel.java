package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.imendon.tools.BaseViewModel;


public final class ProViewModel extends BaseViewModel {

    public final UpdateProState updateProState;
    public final RequestProProduct requestProProduct;

    public final LiveData user;
    public final LiveData proState;

    public final LiveData products;

    public ProViewModel(GetUser getUser, GetProState getProState, UpdateProState updateProState, RequestProProduct requestProProduct) {
        this.updateProState = updateProState;
        this.requestProProduct = requestProProduct;

        user = (LiveData) AppUtilsKt.invokeWithUnit(getUser);
        proState = (LiveData) AppUtilsKt.invokeWithUnit(getProState);

        // The source already holds null, so the mapper runs once when products first gains an
        // observer. Nothing can set this private source again, so it never reruns.
        products = Transformations.switchMap(new MutableLiveData(null), new ObserverAction(this, 27));
    }
}
