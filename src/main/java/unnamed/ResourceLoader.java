/*
 * Model loader that turns an integer resource id into an android.resource Uri and hands it to a
 * wrapped Uri loader for the requested data type. Each nested factory builds a ResourceLoader for
 * one data type and asks MultiModelLoaderFactory for the matching Uri loader. UriFactory is the
 * exception: it wraps UnitModelLoader.INSTANCE. Invalid ids are found only when load data is
 * built, not in handles.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {

	public final ModelLoader<Uri, Data> uriLoader;
	public final Resources resources;

	public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
		this.resources = resources;
		this.uriLoader = uriLoader;
	}

	@Override
	public boolean handles(Integer model) {
		// Accepts every id, because an unknown one is caught later in buildLoadData.
		return true;
	}

	@Override
	public LoadData<Data> buildLoadData(Integer model, int width, int height, Options options) {
		Uri uri = null;
		try {
			uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
							+ this.resources.getResourcePackageName(model) + '/'
							+ this.resources.getResourceTypeName(model) + '/'
							+ this.resources.getResourceEntryName(model));
		} catch (Resources.NotFoundException nfe) {
			// An unknown id is logged only when WARN logging is enabled for this tag, and the
			// method then returns null instead of throwing.
			if (Log.isLoggable("ResourceLoader", Log.WARN)) {
				Log.w("ResourceLoader", "Received invalid resource id: " + model, nfe);
			}
		}

		if (uri != null) {
			return this.uriLoader.buildLoadData(uri, width, height, options);
		}
		return null;
	}

	public static final class AssetFileDescriptorFactory
		implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
		public final Resources resources;

		public AssetFileDescriptorFactory(Resources resources) {
			this.resources = resources;
		}

		@Override
		public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			// The Uri loader must produce the same data type that this factory declares, so that
			// type is what multiFactory.build is asked for.
			final ModelLoader<Uri, AssetFileDescriptor> uriLoader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
			return new ResourceLoader<>(this.resources, uriLoader);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	public static class ParcelFileDescriptorFactory
		implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
		public final Resources resources;

		public ParcelFileDescriptorFactory(Resources resources) {
			this.resources = resources;
		}

		@Override
		public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
			final ModelLoader<Uri, ParcelFileDescriptor> uriLoader = multiFactory.build(Uri.class, ParcelFileDescriptor.class);
			return new ResourceLoader<>(this.resources, uriLoader);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	public static class StreamFactory
		implements ModelLoaderFactory<Integer, InputStream> {
		public final Resources resources;

		public StreamFactory(Resources resources) {
			this.resources = resources;
		}

		@Override
		public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
			return new ResourceLoader<>(this.resources, multiFactory.build(Uri.class, InputStream.class));
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}

	public static class UriFactory
		implements ModelLoaderFactory<Integer, Uri> {
		public final Resources resources;

		public UriFactory(Resources resources) {
			this.resources = resources;
		}

		@Override
		public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
			// Does not consult the multi factory and hands the Uri to UnitModelLoader.INSTANCE.
			return new ResourceLoader<>(this.resources, UnitModelLoader.INSTANCE);
		}

		@Override
		public void teardown() {
			// Do nothing.
		}
	}
}
