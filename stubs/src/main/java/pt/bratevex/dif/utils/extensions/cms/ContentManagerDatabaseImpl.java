/* Stand-in for the maker's web framework (pt.bratevex.dif): the content manager, kept in the application's database table DIF_CONTENTS
 * (HibernateUtil's, made by db/h2-schema.sql), so the texts outlive the program; new ids are given after the largest number kept. */
package pt.bratevex.dif.utils.extensions.cms;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class ContentManagerDatabaseImpl implements IContentManager {

    private static PreparedStatement statement(String sql, String... values) throws SQLException {
        PreparedStatement statement = HibernateUtil.getDataSetConnection(null).prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            statement.setString(i + 1, values[i]);
        return statement;
    }

    public synchronized ContentItem addContent(ContentItem content) {
        ContentItem stored = content.copy();
        try {
            if (stored.getId() == null)
                try (PreparedStatement next = statement("SELECT COALESCE(MAX(CAST(ID AS BIGINT)), 0) + 1 FROM DIF_CONTENTS WHERE REGEXP_LIKE(ID, ?)",
                        "^[0-9]{1,18}$"); ResultSet row = next.executeQuery()) {
                    row.next();
                    stored.setId(row.getString(1));
                    content.setId(stored.getId());
                }
            try (PreparedStatement merge = statement("MERGE INTO DIF_CONTENTS (ID, NAME, CONTENT, CREATOR_ID) KEY (ID) VALUES (?, ?, ?, ?)",
                    stored.getId(), stored.getName(), stored.getContent(), stored.getCreatorID())) {
                merge.executeUpdate();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot keep the content " + stored.getId() + ": " + e, e);
        }
        return stored.copy();
    }

    public ContentItem getContentById(String id, IDIFUser user) {
        if (id == null)
            return null;
        try (PreparedStatement select = statement("SELECT NAME, CONTENT, CREATOR_ID FROM DIF_CONTENTS WHERE ID = ?", id);
                ResultSet row = select.executeQuery()) {
            if (!row.next())
                return null;
            ContentItem stored = new ContentItem(row.getString(1), row.getString(2), row.getString(3));
            stored.setId(id);
            return stored;
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read the content " + id + ": " + e, e);
        }
    }

    public ContentItem updateContent(ContentItem content) {
        return addContent(content);
    }

    public boolean deleteContent(String id, IDIFUser user) {
        if (id == null)
            return false;
        try (PreparedStatement delete = statement("DELETE FROM DIF_CONTENTS WHERE ID = ?", id)) {
            return delete.executeUpdate() > 0;
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot remove the content " + id + ": " + e, e);
        }
    }
}
