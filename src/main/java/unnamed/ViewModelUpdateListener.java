package unnamed;

public final class ViewModelUpdateListener extends LambdaBase implements Func1 {
    public final UpdateController owner;

    public ViewModelUpdateListener(UpdateController controller) {
        super(1);
        this.owner = controller;
    }

    @Override
    public Object invoke(Object obj) {
        UpdateState state = (UpdateState) obj;
        NullChecks.checkParameter(state, "it");
        UpdateController controller = this.owner;
        // States that arrive while an update is active are dropped. Otherwise the update is posted
        // to the host view's queue rather than run inline.
        if (controller.activeUpdate == null) {
            controller.host.view.post(new PostUpdateRunnable(controller, state));
        }
        return UnitValue.INSTANCE;
    }
}
