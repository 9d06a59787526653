package unnamed;

/**
 * A singleton implementation that ignores all calls.
 */
public final class NoOpCallback2 implements Dispatcher {
	
	/**
	 * Shared instance. onClear does nothing and getCount always returns zero.
	 */
	public static final NoOpCallback2 INSTANCE=new NoOpCallback2();
	
	@Override
	public void onClear(){}
	
	@Override
	public int getCount(){
		return 0;
	}
}
