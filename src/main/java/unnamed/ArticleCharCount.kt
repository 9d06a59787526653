package unnamed

import android.text.Html

/**
 * Counts a diary's characters as the work editor does when it saves: the text of each text area,
 * without its markup (the contents are HTML).
 */
class ArticleCharCount : CharCount.Calculator {
    override fun calculate(entry: DiaryBundle): Long =
        entry.article.items.filterIsInstance<Article.Item.ItemValue>()
            .flatMap { it.contents }
            .sumOf { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).trim().length.toLong() }
}
