/*
 * Single-constant enum that supplies an action spec: its version number and the fixed
 * camera-effect share action string.
 */
package unnamed;

public enum CameraEffectAction implements ActionSpec {
   SHARE_CAMERA_EFFECT(20170417);

   public int version;

   private CameraEffectAction(int version) {
      this.version = version;
   }

   @Override
   public int getVersion() {
      return this.version;
   }

   @Override
   public String getAction() {
      return "com.facebook.platform.action.request.CAMERA_EFFECT";
   }
}
