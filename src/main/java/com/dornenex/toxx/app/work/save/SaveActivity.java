/*
 * Shows one saved diary image with its favorite, save, edit, move and delete actions, backed by a
 * SaveViewModel that onCreate feeds with the diary_id intent extra. onCreate binds the layout by
 * hand, then observes four view-model streams: move availability toggles the move controls, diary
 * metadata loads the image and enables edit, delete and favorite, favorite results pop a
 * short-lived dialog, and delete results close the screen. onPermission runs once EasyPermissions
 * reports permission request 0 granted; it decodes the image on the IO dispatcher and hands it to
 * PreviewSaver. Results from child requests 200 and 202 finish this screen and can pass a
 * should_rate flag back to the caller.
 */
package com.dornenex.toxx.app.work.save;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import pub.devrel.easypermissions.AfterPermissionGranted;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.dornenex.toxx.R;

import java.io.File;

import unnamed.ActionClickListener;
import unnamed.ActivitySaveBinding;
import unnamed.AppUtilsKt;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import unnamed.Diary;
import unnamed.ConfigValues;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DeferredActionRunnable;
import unnamed.DiaryRepository;
import unnamed.DismissDialogRunnable;
import unnamed.IntentFactory;
import unnamed.LiveDataObserverKt;
import unnamed.MoveClickListener;
import unnamed.Outcome;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.PreferenceUtils;
import unnamed.PreviewSaver;
import unnamed.SaveActivityClickListener;
import unnamed.SaveViewModel;
import unnamed.SnackbarUtils;
import com.dornenex.toxx.domain.usecases.diary.UpdateDiaryFavorite;
import javax.inject.Inject;

public final class SaveActivity extends BaseInjectableActivity {
    public static final int NO_REQUEST=0;
    // Fields
    public ActivitySaveBinding binding;

    @Inject
    public IntentFactory dialogManager;

    /**
     * Set in the constructor and resolved on the first getSaveViewModel call; it holds the
     * SaveViewModel kept in this activity's ViewModelStore.
     */
    public final Lazy viewModelLazy;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public dagger.Lazy<DiaryRepository> diaryRepositoryProvider;

    public dagger.Lazy<ConfigValues> settingsProvider;

    // Constructors

    public SaveActivity()
    {
        super();
        // Reads viewModelFactory only when invoked. The factory is therefore taken at the first
        // view-model request rather than in the constructor, where the injected field is still
        // unset.
        final class FactoryProvider extends Lambda implements Function0
        {
            @Override
            public Object invoke()
            {
                return SaveActivity.this.viewModelFactory;
            }

            public FactoryProvider()
            {
                super(0);
            }
        }
        FactoryProvider factoryProvider=new FactoryProvider();
        // ViewModelLazy builds the view model on the first getValue from this activity's store and
        // the factory above; later calls return the same instance.
        this.viewModelLazy=new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SaveViewModel.class),new ViewModelStoreSupplier(this),factoryProvider);
    }
    
    public final SaveViewModel getSaveViewModel()
    {
        return (SaveViewModel)this.viewModelLazy.getValue();
    }

    public final IntentFactory getDialogManager()
    {
        return this.dialogManager;
    }

    /**
     * EasyPermissions calls this after permission request 0 is granted, through the forwarding in
     * onRequestPermissionsResult. It captures the current diary's image path and starts the save
     * off the main thread. Separately from that save, it posts a deferred action when the rated
     * preference is false.
     */
    @AfterPermissionGranted(0)
    private final void onPermission()
    {
        Diary currentDiary=getSaveViewModel().currentDiary;
        // Nothing is saved while the view model has no current diary.
        if(currentDiary==null)
        {
            return;
        }

        // The path is read once here, on the main thread, and is shared by the decode and the
        // later dialog.
        String previewFile=currentDiary.getImageFile(this).getAbsolutePath();
        LifecycleCoroutineScope scope=LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher dispatcher=Dispatchers.getIO();
        // Decodes the full image and hands it to PreviewSaver on the IO dispatcher. The saved dialog
        // is shown only after the save finishes, and any exception is reported on the UI thread.
        final class SavePreviewTask extends SuspendLambda implements Function2<Object,Object,Object>
        {
            @Override
            public Object invoke(Object scope, Object completion)
            {
                // Builds a fresh task and runs its body directly with Unit, so the scope argument
                // passed in is not used.
                SavePreviewTask task=new SavePreviewTask((Continuation)completion);
                Unit unit=Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            public SavePreviewTask(Continuation<? super SavePreviewTask> completion)
            {
                super(2,(Continuation)completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion)
            {
                return (Continuation<Unit>)(Continuation)new SavePreviewTask((Continuation)completion);
            }

            @Override
            public final Object invokeSuspend(Object result)
            {
                // Rethrows if the coroutine resumed with a failure, before any decoding starts.
                ResultKt.throwOnFailure(result);

                try
                {
                    Context applicationContext=SaveActivity.this.getApplicationContext();
                    PreviewSaver previewSaver=new PreviewSaver(applicationContext);
                    // Decodes at full resolution with default options, so memory use grows with
                    // the image's pixel count.
                    Bitmap bitmap=BitmapFactory.decodeFile(previewFile);
                    previewSaver.save(bitmap,null);
                    // Waits until the screen is resumed, so a save that ends while it is stopped
                    // still shows the dialog on return.
                    scope.launchWhenResumed((s, c) -> {
                        FragmentManager fragmentManager=SaveActivity.this.getSupportFragmentManager();
                        String message=SaveActivity.this.getString(R.string.work_saved);
                        SaveActivity.this.getDialogManager().showImageDialog(fragmentManager,previewFile,message,null);
                        return Unit.INSTANCE;
                    });
                }
                catch(Exception e)
                {
                    // Decode or save errors are caught on the IO thread. The snackbar is therefore
                    // posted to the UI thread, and it is skipped when the activity is already
                    // destroyed.
                    SaveActivity.this.runOnUiThread(() -> {
                        if(!SaveActivity.this.isDestroyed())
                        {
                            SnackbarUtils.showErrorToast(SaveActivity.this.binding.getRoot(),e);
                        }
                    });
                }

                return Unit.INSTANCE;
            }
        }
        // Runs SavePreviewTask on the IO dispatcher in the activity's lifecycle scope. The call
        // returns at once, so the rating check below does not wait for the save.
        AppUtilsKt.launch(scope,dispatcher,0,new SavePreviewTask(null),2,null);
        // The rated flag defaults to false, so the deferred action is posted every time until that
        // preference is stored as true.
        if(!PreferenceUtils.getBoolean(this,"rated",false))
        {
            // Posting to the root view runs the action after the main thread's current work.
            this.binding.getRoot().post(new DeferredActionRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request codes 200 and 202 are handled here; every other code goes to the
        // superclass.
        if(requestCode!=200&&requestCode!=202)
        {
            super.onActivityResult(requestCode,resultCode,data);
        }
        else
        {
            // -1 is RESULT_OK, and only then does the caller get should_rate=true. Any other
            // result code still finishes the screen, without setting a result here.
            if(resultCode==-1)
            {
                Intent result=(new Intent()).putExtra("should_rate",true);
                this.setResult(-1,result);
            }

            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater=this.getLayoutInflater();
        View view=layoutInflater.inflate(R.layout.activity_save,null,false);
        // Views are bound by hand; a missing one is reported by its resource name
        ActivitySaveBinding inflatedBinding=null;
        // missingId is moved to each view's ID just before that view is looked up, so the first
        // failed lookup leaves missingId naming that view. For example, if imageSaveEdit is
        // absent, the chain stops there and the exception below reports imageSaveEdit.
        int missingId=R.id.btnSaveBack;
        ImageView btnSaveBack=(ImageView)ViewBindings.findChildViewById(view,R.id.btnSaveBack);
        if(btnSaveBack!=null)
        {
            missingId=R.id.btnSaveFavorite;
            ImageView btnSaveFavorite=(ImageView)ViewBindings.findChildViewById(view,R.id.btnSaveFavorite);
            if(btnSaveFavorite!=null)
            {
                missingId=R.id.imageSaveContent;
                ImageView imageSaveContent=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveContent);
                if(imageSaveContent!=null)
                {
                    missingId=R.id.imageSaveContentScrollable;
                    ImageView imageSaveContentScrollable=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveContentScrollable);
                    if(imageSaveContentScrollable!=null)
                    {
                        missingId=R.id.imageSaveDelete;
                        ImageView imageSaveDelete=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveDelete);
                        if(imageSaveDelete!=null)
                        {
                            missingId=R.id.imageSaveEdit;
                            ImageView imageSaveEdit=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveEdit);
                            if(imageSaveEdit!=null)
                            {
                                missingId=R.id.imageSaveMove;
                                ImageView imageSaveMove=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveMove);
                                if(imageSaveMove!=null)
                                {
                                    missingId=R.id.imageSaveSave;
                                    ImageView imageSaveSave=(ImageView)ViewBindings.findChildViewById(view,R.id.imageSaveSave);
                                    if(imageSaveSave!=null)
                                    {
                                        missingId=R.id.textSaveMove;
                                        TextView textSaveMove=(TextView)ViewBindings.findChildViewById(view,R.id.textSaveMove);
                                        if(textSaveMove!=null)
                                        {
                                            missingId=R.id.textSaveTime;
                                            TextView textSaveTime=(TextView)ViewBindings.findChildViewById(view,R.id.textSaveTime);
                                            if(textSaveTime!=null)
                                            {
                                                missingId=R.id.viewWorkDeleteClickArea;
                                                View viewWorkDeleteClickArea=ViewBindings.findChildViewById(view,R.id.viewWorkDeleteClickArea);
                                                if(viewWorkDeleteClickArea!=null)
                                                {
                                                    missingId=R.id.viewWorkEditClickArea;
                                                    View viewWorkEditClickArea=ViewBindings.findChildViewById(view,R.id.viewWorkEditClickArea);
                                                    if(viewWorkEditClickArea!=null)
                                                    {
                                                        missingId=R.id.viewWorkMoveClickArea;
                                                        View viewWorkMoveClickArea=ViewBindings.findChildViewById(view,R.id.viewWorkMoveClickArea);
                                                        if(viewWorkMoveClickArea!=null)
                                                        {
                                                            missingId=R.id.viewWorkSaveClickArea;
                                                            View viewWorkSaveClickArea=ViewBindings.findChildViewById(view,R.id.viewWorkSaveClickArea);
                                                            if(viewWorkSaveClickArea!=null)
                                                            {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top view must be one.
                                                                inflatedBinding=new ActivitySaveBinding((ConstraintLayout)view,
                                                                        btnSaveBack,btnSaveFavorite,imageSaveContent,imageSaveContentScrollable,
                                                                        imageSaveDelete,imageSaveEdit,imageSaveMove,imageSaveSave,textSaveMove,
                                                                        textSaveTime,viewWorkDeleteClickArea,viewWorkEditClickArea,
                                                                        viewWorkMoveClickArea,viewWorkSaveClickArea);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if(inflatedBinding==null)
        {
            String resourceName=view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding=inflatedBinding;
        this.setContentView(this.binding.getRoot());
        // A missing diary_id extra yields 0, which is still pushed into the view model.
        long diaryId=this.getIntent().getLongExtra("diary_id",0L);
        this.getSaveViewModel().diaryIdInput.setValue(diaryId);
        this.binding.btnSaveBack.setOnClickListener(new SaveActivityClickListener(this,0));
        // Stays disabled until a diary loads successfully; that load enables it and sets its
        // selected state.
        this.binding.btnSaveFavorite.setEnabled(false);
        this.binding.btnSaveFavorite.setOnClickListener(new SaveActivityClickListener(this,1));
        final class MoveVisibilityObserver extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object value)
            {
                boolean canBeMoved=(Boolean)value;
                ActivitySaveBinding binding=SaveActivity.this.binding;
                // 0 is VISIBLE and 8 is GONE. The icon, label and click area switch together, so a
                // hidden move action also can't be tapped.
                binding.imageSaveMove.setVisibility(canBeMoved?0:8);
                binding.textSaveMove.setVisibility(canBeMoved?0:8);
                binding.viewWorkMoveClickArea.setVisibility(canBeMoved?0:8);
                return Unit.INSTANCE;
            }

            public MoveVisibilityObserver()
            {
                super(1);
            }
        }
        LiveDataObserverKt.observe(this,this.getSaveViewModel().canBeMoved,new MoveVisibilityObserver());
        final class DiaryObserver extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object value)
            {
                // Outcome values other than Processing, Success and Failed fall through with no
                // change.
                Outcome outcome=(Outcome)value;
                DecodeFormat format=DecodeFormat.PREFER_RGB_565;
                if(outcome instanceof Outcome.Processing)
                {
                    // While loading, edit and delete are disabled; a later Success enables them
                    // again.
                    SaveActivity.this.binding.viewWorkEditClickArea.setEnabled(false);
                    SaveActivity.this.binding.viewWorkDeleteClickArea.setEnabled(false);
                }
                else if(outcome instanceof Outcome.Success)
                {
                    Object result=((Outcome.Success)outcome).getResult();
                    // A Success with a null result throws here instead of loading anything.
                    Intrinsics.checkNotNull(result);
                    Diary diary=(Diary)result;
                    SaveActivity.this.binding.viewWorkEditClickArea.setEnabled(true);
                    SaveActivity.this.binding.viewWorkDeleteClickArea.setEnabled(true);
                    SaveActivity activity=SaveActivity.this;
                    // The edit click area gets a listener only once a diary is loaded, so taps
                    // before that do nothing.
                    activity.binding.viewWorkEditClickArea.setOnClickListener(new ActionClickListener(activity,diaryId,diary));
                    File imageFile=diary.getImageFile(SaveActivity.this);
                    BitmapFactory.Options options=new BitmapFactory.Options();
                    // Only the bounds are read, so this decode allocates no pixel memory.
                    options.inJustDecodeBounds=true;
                    BitmapFactory.decodeFile(imageFile.getAbsolutePath(),options);
                    // The target width is the screen width less 16 dp on each side. On a 1080 px
                    // screen at 3x density this gives 1080 - 48*2 = 984 px.
                    int width=Resources.getSystem().getDisplayMetrics().widthPixels-AppUtilsKt.dpToPx(SaveActivity.this,16)*2;
                    int outWidth=options.outWidth;
                    int height;
                    // Height keeps the image's aspect ratio: a 2000x1000 image has ratio 2.0,
                    // giving a height of 984 / 2.0 = 492. When the bounds could not be read
                    // (either side 0 or less), height is Integer.MIN_VALUE instead.
                    if(outWidth>0&&options.outHeight>0)
                    {
                        height=(int)(width/((float)outWidth/options.outHeight));
                    }
                    else
                    {
                        height=Integer.MIN_VALUE;
                    }

                    float aspectRatio=(float)outWidth/options.outHeight;
                    // Keep the decoded RGB_565 bitmap (2 bytes per pixel) below 100 MiB
                    if(width*height*2>=104857600)
                    {
                        // Solving width*height*2 = cap with height = width/ratio gives this width.
                        // Example: a 1000x100000 image has ratio 0.01, so height is 98400 and
                        // 984*98400*2 = 193,651,200 bytes, which is over the cap. Width then
                        // becomes sqrt(104857600*0.01/2) = 724, height about 72400, and the total
                        // about 104.8 million bytes.
                        width=(int)(float)Math.sqrt(104857600*aspectRatio/2);
                        height=(int)(width/aspectRatio);
                    }

                    RequestBuilder request;
                    ImageView target;
                    // When a thumbnail file exists, the image goes into the scrollable view and
                    // the other view is cleared. Otherwise it goes into imageSaveContent and the
                    // scrollable view is cleared. Both requests load the full image file with the
                    // same options; only the target differs.
                    if(diary.getThumbnailFile(SaveActivity.this).exists())
                    {
                        SaveActivity.this.binding.imageSaveContent.setImageDrawable(null);
                        // The ObjectKey signature adds the diary id to Glide's cache key, so
                        // cached results are kept apart per diary id. RGB_565 is preferred to
                        // match the 2-bytes-per-pixel cap above.
                        request=(RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(SaveActivity.this).load(imageFile).transition(DrawableTransitionOptions.withCrossFade()).override(width,height)).format(format)).centerCrop()).signature(new ObjectKey(String.valueOf(diary.id)));
                        target=SaveActivity.this.binding.imageSaveContentScrollable;
                    }
                    else
                    {
                        SaveActivity.this.binding.imageSaveContentScrollable.setImageDrawable(null);
                        request=(RequestBuilder)((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(SaveActivity.this).load(imageFile).transition(DrawableTransitionOptions.withCrossFade()).override(width,height)).format(format)).centerCrop()).signature(new ObjectKey(String.valueOf(diary.id)));
                        target=SaveActivity.this.binding.imageSaveContent;
                    }

                    request.into(target);
                    SaveActivity.this.binding.textSaveTime.setText(DateFormat.format("yyyy/MM/dd",diary.createTime));
                    SaveActivity.this.binding.btnSaveFavorite.setEnabled(true);
                    // The favorite button's selected state mirrors the diary's stored flag.
                    SaveActivity.this.binding.btnSaveFavorite.setSelected(diary.favorite);
                }
                else if(outcome instanceof Outcome.Failed)
                {
                    // A failed load closes the screen without setting a result.
                    SaveActivity.this.finish();
                }

                return Unit.INSTANCE;
            }

            public DiaryObserver()
            {
                super(1);
            }
        }
        LiveDataObserverKt.observe(this,this.getSaveViewModel().diaryMetaData,new DiaryObserver());
        final class FavoriteObserver extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object value)
            {
                Outcome signal=(Outcome)value;
                // Only successful favorite updates react here; Processing and Failed are ignored.
                if(signal instanceof Outcome.Success)
                {
                    // The new value comes from the request params carried in the Success, not from
                    // the diary stream.
                    boolean newFavorite=((UpdateDiaryFavorite.Params)((Outcome.Success)signal).getParams()).getNewFavorite();
                    LayoutInflater layoutInflater=SaveActivity.this.getLayoutInflater();
                    View dialogView=layoutInflater.inflate(R.layout.dialog_favorite,null,false);
                    // Same missing-ID pattern as the main layout. The background view is only
                    // checked for presence, and any missing view ends in the NullPointerException
                    // below.
                    int missingId=R.id.textFavoriteDialogDesp;
                    TextView textFavoriteDialogDesp=(TextView)ViewBindings.findChildViewById(dialogView,R.id.textFavoriteDialogDesp);
                    if(textFavoriteDialogDesp!=null)
                    {
                        missingId=R.id.textFavoriteDialogTitle;
                        TextView textFavoriteDialogTitle=(TextView)ViewBindings.findChildViewById(dialogView,R.id.textFavoriteDialogTitle);
                        if(textFavoriteDialogTitle!=null)
                        {
                            missingId=R.id.viewFavoriteDialogBackground;
                            if(ViewBindings.findChildViewById(dialogView,R.id.viewFavoriteDialogBackground)!=null)
                            {
                                ConstraintLayout layout=(ConstraintLayout)dialogView;
                                AlertDialog.Builder builder=new AlertDialog.Builder(SaveActivity.this,0);
                                builder.setView(layout);
                                AlertDialog dialog=builder.create();
                                Window window=dialog.getWindow();
                                if(window!=null)
                                {
                                    // With a transparent window background, only the inflated
                                    // layout draws a background.
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }

                                if(newFavorite)
                                {
                                    textFavoriteDialogTitle.setText(R.string.work_marked_as_favorite);
                                    // The description is shown (0) only when marking as favorite
                                    // and hidden (8) when removing.
                                    textFavoriteDialogDesp.setVisibility(0);
                                    textFavoriteDialogDesp.setText(R.string.work_marked_as_favorite_desp);
                                }
                                else
                                {
                                    textFavoriteDialogTitle.setText(R.string.work_removed_from_favorites);
                                    textFavoriteDialogDesp.setVisibility(8);
                                }

                                View root=SaveActivity.this.binding.getRoot();
                                SaveActivity activity=SaveActivity.this;
                                dialog.show();
                                // DismissDialogRunnable is posted on the root view 2000 ms after
                                // the dialog is shown, and it gets both the dialog and the
                                // activity.
                                root.postDelayed(new DismissDialogRunnable(dialog,activity),2000L);
                                return Unit.INSTANCE;
                            }
                        }
                    }

                    String resourceName=dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                return Unit.INSTANCE;
            }

            public FavoriteObserver()
            {
                super(1);
            }
        }
        LiveDataObserverKt.observe(this,this.getSaveViewModel().favoriteResult,new FavoriteObserver());
        // Listener codes 2 and 3 select the save and delete actions in SaveActivityClickListener.
        this.binding.viewWorkSaveClickArea.setOnClickListener(new SaveActivityClickListener(this,2));
        this.binding.viewWorkDeleteClickArea.setOnClickListener(new SaveActivityClickListener(this,3));
        // The move listener gets the diary id read from the intent in this method, not the id of
        // the loaded diary.
        this.binding.viewWorkMoveClickArea.setOnClickListener(new MoveClickListener(this,diaryId));
        final class DeleteObserver extends Lambda implements Function1
        {
            @Override
            public Object invoke(Object value)
            {
                Outcome outcome=(Outcome)value;
                // Processing disables delete and edit so neither can be tapped mid-delete. Success
                // returns RESULT_OK (-1) to the caller and closes the screen. Failed re-enables
                // both and shows the error.
                if(outcome instanceof Outcome.Processing)
                {
                    SaveActivity.this.binding.viewWorkDeleteClickArea.setEnabled(false);
                    SaveActivity.this.binding.viewWorkEditClickArea.setEnabled(false);
                }
                else if(outcome instanceof Outcome.Success)
                {
                    SaveActivity.this.setResult(-1);
                    SaveActivity.this.finish();
                }
                else if(outcome instanceof Outcome.Failed)
                {
                    SaveActivity.this.binding.viewWorkDeleteClickArea.setEnabled(true);
                    SaveActivity.this.binding.viewWorkEditClickArea.setEnabled(true);
                    ConstraintLayout root=SaveActivity.this.binding.getRoot();
                    SnackbarUtils.showErrorToast(root,((Outcome.Failed)outcome).getException());
                }

                return Unit.INSTANCE;
            }

            public DeleteObserver()
            {
                super(1);
            }
        }
        LiveDataObserverKt.observe(this,this.getSaveViewModel().deleteResult,new DeleteObserver());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // EasyPermissions checks the grants and, when all are granted for a code, calls the method
        // annotated @AfterPermissionGranted with that code. This is how onPermission runs.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }
}
