// Stand-in for the Zendesk Support SDK's HelpCenterProvider (see Support): the help centre cannot be
// reached, so listing articles reports an error.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

public class HelpCenterProvider {
    HelpCenterProvider() {
    }

    public void listArticlesFlat(ListArticleQuery query, ZendeskCallback<List<FlatArticle>> callback) {
        callback.onError(() -> "The Zendesk help centre cannot be reached");
    }
}
