package unnamed;

public class NamedFlag {
    public String name;
    public boolean enabled;

    /**
     * The second argument is not stored.
     */
    public NamedFlag(String name, boolean flag, boolean def) {
        this.name = name;
        // enabled starts from def, not from the flag argument.
        this.enabled = def;
    }

}
