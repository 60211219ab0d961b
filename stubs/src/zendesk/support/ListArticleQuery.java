// Stand-in for the Zendesk Support SDK's ListArticleQuery (see Support).
package zendesk.support;

public class ListArticleQuery {
    private Integer resultsPerPage;

    public void setResultsPerPage(Integer resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }
}
