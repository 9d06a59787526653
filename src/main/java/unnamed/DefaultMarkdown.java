package unnamed;

/**
 * MarkdownBase with no added behaviour, built through its no-argument constructor.
 */
public class DefaultMarkdown extends MarkdownBase {
    public DefaultMarkdown() {
        super();
    }
}
