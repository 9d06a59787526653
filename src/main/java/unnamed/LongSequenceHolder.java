/*
 * Wraps a single value whose type depends on the constructor used: a Moshi adapter for a list of
 * categories, an object built from a Context, parsed longs, a view overlay, or Resources. Each
 * method casts value to the type it needs, so transform works only on a holder built from
 * Resources and getLongAt only on one built from a string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.dornenex.toxx.data.data.ExplorerWordsCategoryData;

import java.util.List;

public class LongSequenceHolder implements Decoder, Transformation, ResourceTransformation2 {
   public static volatile  LongSequenceHolder instance;
   public final Object value;

   public LongSequenceHolder() {
      Moshi.Builder builder = new Moshi.Builder();
      Moshi moshi = builder.build();

      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, ExplorerWordsCategoryData.Category.class));
      Intrinsics.checkNotNullExpressionValue(adapter, "Builder().build()\n      \u2026          )\n            )");

      this.value = adapter;
   }


   public LongSequenceHolder(Context context) {
      this.value = new po3(context);
   }


   public LongSequenceHolder(String str) {
      this.value = this.parseLongs(str);
   }

   public LongSequenceHolder(View view) {
      this.value = view.getOverlay();
   }

   public LongSequenceHolder(Resources resources) {
      this.value = resources;
   }

   @Override
   public ResourceWrapper<BitmapDrawable> transform(ResourceWrapper<Bitmap> bitmapResource, Options options) {
      return BitmapResource.fromResources((Resources) this.value, bitmapResource);
   }

   public long[] parseLongs(String str) {
      // Null or empty input gives null, as does input with no numbers such as ",", because split
      // drops trailing empty strings. Any piece that fails Long.parseLong, such as the empty
      // middle of "1,,2", makes the whole result null.
      if (TextUtils.isEmpty(str)) {
         return null;
      } else {
         try {
            String[] numbers = str.split(",");
            if (numbers.length == 0) {
               return null;
            } else {
               long[] longs = new long[numbers.length];

               for(int i = 0; i < numbers.length; ++i) {
                  longs[i] = Long.parseLong(numbers[i]);
               }

               return longs;
            }
         } catch (Throwable e) {
            e.printStackTrace();
            return null;
         }
      }
   }

   @Override
   public long getLongAt(int position, int i) {
      if ((long[]) this.value != null && ((long[]) this.value).length > 0) {
         // Position is treated as 1-based and clamped to the array: with {5,7,9}, position 0 or 1
         // gives 5, 2 gives 7 and 10 gives 9. A null or empty array gives 0.
         int index = position - 1;
         if (index < 0) {
            index = 0;
         }

         if (index > ((long[]) this.value).length - 1) {
            index = ((long[]) this.value).length - 1;
         }

         return ((long[]) this.value)[index];
      } else {
         return 0L;
      }
   }
}
