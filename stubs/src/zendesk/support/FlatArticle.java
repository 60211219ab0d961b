// Stand-in for the Zendesk Support SDK's FlatArticle (see Support): an article with its section.
package zendesk.support;

public class FlatArticle {
    private final Article article;
    private final Section section;

    public FlatArticle(Article article, Section section) {
        this.article = article;
        this.section = section;
    }

    public Article getArticle() {
        return article;
    }

    public Section getSection() {
        return section;
    }
}
