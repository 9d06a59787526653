/*
 * Adapts an InstructionHandler to InstructionExecutor.Base by forwarding both the capability check
 * and the action to the delegate.
 */
package unnamed;

public final class ItemHandlerAdapter extends InstructionExecutor.Base {
    public final InstructionHandler delegate;

    public ItemHandlerAdapter(InstructionHandler instructionHandler) {
        this.delegate = instructionHandler;
    }

    @Override // unnamed.InstructionExecutor.Base
    public boolean canPerform(Instruction instruction) {
        return this.delegate.canPerform(instruction);
    }

    @Override // unnamed.InstructionExecutor.Base
    public void perform(Instruction instruction) {
        try {
            this.delegate.perform(instruction);
        } catch (InstructionException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
