/*
 * Fragment that shows the everyday words screen. It binds the layout, wires the copy, save and
 * share buttons, and observes everydayState from an ExplorerWordsState view model kept in the
 * dest_explorer back stack entry. Save and share first log an analytics event. On API 29 and later
 * they then act at once; below that they request WRITE_EXTERNAL_STORAGE with request codes 0 and
 * 1, matching the @PermissionResult values on onPermission and onShare. Both actions render
 * layoutContent through captureContentBitmap: save hands the bitmap to MediaSaver, share writes it
 * to a cache file and passes the path to ActivityIntents.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.dornenex.toxx.R;

import java.io.File;
import java.io.FileOutputStream;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.LowApiPermissionsHelper;
import pub.devrel.easypermissions.helper.PermissionHelper;
import pub.devrel.easypermissions.helper.SupportFragmentPermissionHelper;

public final class ExplorerWordsFragment3 extends BaseScreen {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Created once and first resolved in onViewCreated; the instance lives in the dest_explorer
     * entry's ViewModelStore, so every owner using that store gets the same ExplorerWordsState.
     */
    public final Lazy viewModelLazy;

    /**
     * Read when the view model is first created; if it is still null then, the back stack entry's
     * default factory is used.
     */
    public ViewModelProvider.Factory viewModelOwner;

    /**
     * Passed as the first argument to ActivityIntents.IntentFactory.share in onShare, and may be
     * null at that point.
     */
    public ActivityIntents shareDialog;

    public ExplorerWordsFragment3() {
        super(R.layout.fragment_explorer_words_everyday);
        // Reads viewModelOwner when invoked, not at construction, so a factory assigned before the
        // first view model lookup is still picked up.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory obj = viewModelOwner;
                if (obj != null) {
                    return obj;
                }
                return null;
            }
        }
        final var viewModelOwnerProvider = new FactoryProducer();
        // One Lazy is shared by the store producer and the factory producer, so both resolve the
        // same back stack entry and the NavController lookup runs at most once.
        final var backStackEntryLazy = LazyKt.lazy(new ExplorerNavEntryOwner(this, R.id.dest_explorer));
        final var backStackEntryOwner = new BackStackEntryStoreProvider(backStackEntryLazy, null);
        // Prefers viewModelOwner and falls back to the entry's default factory when
        // FactoryProducer returns null.
        final var defaultViewModelProvider = new ViewModelFactoryProvider(viewModelOwnerProvider,
                backStackEntryLazy, null);
        // Only a lazy handle is built here; the store and factory producers run on the first
        // getValue, after the fragment is attached to its navigation host.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ExplorerWordsState.class), backStackEntryOwner,
                defaultViewModelProvider);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        // Throws NullPointerException naming the view parameter if the framework passes null.
        Intrinsics.checkNotNullParameter(view, "view");

        // Captured once, for both the copy handler and the everydayState observer.
        final Context context = view.getContext();
        // Binds the layout by hand; a missing view fails with its resource name
        int id = R.id.btnCopy;
        // id is set just before each lookup. If, for example, btnShare is the first view that
        // comes back null, id is still R.id.btnShare when the throw below runs.
        TextView btnCopy = (TextView) ViewBindings.findChildViewById(view, R.id.btnCopy);
        if (btnCopy != null) {
            id = R.id.btnSave;
            TextView btnSave = (TextView) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (btnSave != null) {
                id = R.id.btnShare;
                TextView btnShare = (TextView) ViewBindings.findChildViewById(view, R.id.btnShare);
                if (btnShare != null) {
                    id = R.id.imageContent;
                    ImageView imageContent = (ImageView) ViewBindings.findChildViewById(view, R.id.imageContent);
                    if (imageContent != null) {
                        id = R.id.imageContentBg;
                        ImageView imageContentBg = (ImageView) ViewBindings.findChildViewById(view, R.id.imageContentBg);
                        if (imageContentBg != null) {
                            id = R.id.layoutContent;
                            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                            if (layoutContent != null) {
                                id = R.id.textContent;
                                TextView textContent = (TextView) ViewBindings.findChildViewById(view, R.id.textContent);
                                if (textContent != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be one or this line throws ClassCastException.
                                    var viewBinding = new ExplorerWordsBinding((ConstraintLayout) view, btnCopy, btnSave,
                                            btnShare, imageContent, imageContentBg, layoutContent, textContent);
                                    // Copy gets the context and the whole binding. Save and share
                                    // get only this fragment, and their listeners differ just by
                                    // the int passed.
                                    btnCopy.setOnClickListener(new ClickHandler(context, viewBinding));
                                    btnSave.setOnClickListener(new ExplorerClickListener(this, 0));
                                    btnShare.setOnClickListener(new ExplorerClickListener(this, 1));
                                    ((ExplorerWordsState) viewModelLazy.getValue()).everydayState.observe(getViewLifecycleOwner(),
                                            new ViewObserver(viewBinding, context));
                                    // Returning here skips the throw below, which is reached only
                                    // when some lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, which makes the message point at
        // the exact missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // Forwards the result to EasyPermissions with this fragment as receiver; the request codes
        // 0 and 1 tie results to the save and share paths.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static void onShareClick(ExplorerWordsFragment3 fragment, View view) {
        // The event is logged before any permission check, so a tap counts even if permission is
        // later denied.
        Analytics.Instance.tracker.track("explore_sentence_daily", "share");
        // From API 29 no storage permission is requested, and onShare runs immediately.
        if (Build.VERSION.SDK_INT >= 29) {
            fragment.onShare();
            return;
        }
        String[] permissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
        // Request code 1 matches @PermissionResult(value = 1) on onShare.
        int requestCode = 1;
        // Below API 23 permissions are granted at install time, so the low-API helper is used;
        // from API 23 the support-fragment helper asks at runtime.
        final PermissionHelper permissionHelper = android.os.Build.VERSION.SDK_INT < 23 ?
                new LowApiPermissionsHelper<>(fragment) :
                new SupportFragmentPermissionHelper(fragment);
        var rationale = permissionHelper.getContext().getString(R.string.write_external_rationale);
        // Falls back to the generic rationale text if the storage-specific string comes back null.
        var rationale2 = (rationale == null ? permissionHelper.getContext().getString(R.string.rationale_ask) : rationale);
        var positiveButton = permissionHelper.getContext().getString(android.R.string.ok);
        var negativeButton = permissionHelper.getContext().getString(android.R.string.cancel);
        EasyPermissions.requestPermissions(
                new pub.devrel.easypermissions.PermissionRequest(permissionHelper, permissions, requestCode, rationale2, positiveButton, negativeButton, -1, null));
    }

    public static void onSaveClick(ExplorerWordsFragment3 fragment, View view) {
        Analytics.Instance.tracker.track("explore_sentence_daily", "save");
        if (Build.VERSION.SDK_INT >= 29) {
            fragment.onPermission();
            return;
        }
        String[] permissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
        // Request code 0 matches @PermissionResult(value = 0) on onPermission.
        int requestCode = 0;
        final PermissionHelper permissionHelper = android.os.Build.VERSION.SDK_INT < 23 ?
                new LowApiPermissionsHelper<>(fragment) :
                new SupportFragmentPermissionHelper(fragment);
        var rationale = permissionHelper.getContext().getString(R.string.write_external_rationale);
        var rationale2 = (rationale == null ? permissionHelper.getContext().getString(R.string.rationale_ask) : rationale);
        var positiveButton = permissionHelper.getContext().getString(android.R.string.ok);
        var negativeButton = permissionHelper.getContext().getString(android.R.string.cancel);
        EasyPermissions.requestPermissions(
                new pub.devrel.easypermissions.PermissionRequest(permissionHelper, permissions, requestCode, rationale2, positiveButton, negativeButton, -1, null));
    }

    /**
     * Saves the captured content through MediaSaver and toasts on success. A failed save toasts
     * the error while the fragment is still attached.
     */
    @PermissionResult(value = 0)
    private void onPermission() {
        try {
            var context = requireContext();
            // Capture happens inside the try, so a failure in rendering the view is toasted just
            // like a failure in saving.
            MediaSaver.save(new MediaSaver(context), captureContentBitmap(), null, 2);
            String savedMessage = getString(R.string.timer_screenshot_saved);
            Intrinsics.checkNotNullExpressionValue(savedMessage, "getString(R.string.timer_screenshot_saved)");
            // Shown only after MediaSaver.save returns without throwing.
            Toast.makeText(requireContext(), BitmapUtils.centerAlignText(savedMessage), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            toastFailure(e);
        }
    }

    /**
     * Writes the capture as a JPEG at quality 95 to one fixed cache file, replaced on every share,
     * then opens the share dialog. A failure toasts the error while the fragment is still attached.
     */
    @PermissionResult(value = 1)
    private void onShare() {
        Bitmap bitmap;
        File file;
        try {
            bitmap = captureContentBitmap();
            file = new File(requireContext().getCacheDir(), "words_share_image.jpg");
            // Runs before the stream opens, so each share starts from a freshly created file.
            BitmapUtils.recreateFile(file);
            var outputStream = new FileOutputStream(file);
            // Holds the exception from compress, if any, so closeFinally can attach a failure from
            // close as suppressed instead of hiding the first error.
            Throwable failure = null;

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                // Always closes the stream, whether compress succeeded or threw.
                CloseableKt.closeFinally(outputStream, failure);
            }

            ActivityIntents dialog = this.shareDialog;
            if (dialog == null) {
                dialog = null;
            }

            // The share call receives the child fragment manager, the file's absolute path and the
            // localized title.
            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            String path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            String title = this.getString(R.string.settings_share_to);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.settings_share_to)");
            ActivityIntents.IntentFactory.share(dialog, fragmentManager, path, title, null, 8, null);
        } catch (Exception e) {
            toastFailure(e);
        }
    }

    private void toastFailure(Exception e) {
        // getContext is used instead of requireContext because this runs from catch blocks that
        // may fire after detach; requireContext would throw a second exception there.
        Context failureContext = getContext();
        if (failureContext != null) {
            Toast.makeText(failureContext, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public final Bitmap captureContentBitmap() {
        View requireView = requireView();
        int i = R.id.layoutContent;
        // Looked up from requireView, so calling this before onViewCreated or after the view is
        // destroyed throws IllegalStateException.
        View findViewById = requireView.findViewById(i);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().findViewBy\u2026View>(R.id.layoutContent)");
        Bitmap bitmapCreate = CoroutineScopes.drawToBitmap(findViewById, null, 1);

        // Copies the rendering onto a new ARGB_8888 bitmap of the same width and height, for
        // example 1080 by 1400 gives a 1080 by 1400 result.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(
                bitmapCreate.getWidth(), bitmapCreate.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "result");

        Canvas canvas = new Canvas(bitmapCreateBitmap);
        // Fills white before drawing the content, so transparent pixels end up white in the JPEG,
        // which has no alpha; drawing in the other order would cover the content.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmapCreate, 0.0f, 0.0f, null);
        return bitmapCreateBitmap;
    }
}
