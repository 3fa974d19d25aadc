/*
 * Holds the id and text of a comment; the two-argument constructor stores updatedText as text.
 */
package app.network.dto;

public class CommentBody {
    public long id;
    public String text;

    public CommentBody() {
        super();
    }

    public CommentBody(long id, String updatedText) {
        this.id = id;
        this.text = updatedText;
    }
}
