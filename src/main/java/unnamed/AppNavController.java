/*
 * NavController subclass that adds nothing beyond passing the context up.
 */
package unnamed;

import android.content.Context;

import androidx.navigation.NavController;

public class AppNavController extends NavController {
   public AppNavController(Context context) {
      super(context);
   }
}
