/*
 * Declares the category operations a forum storage back end must provide, and the column labels
 * its queries use so rows can be mapped into ForumCategoryData objects.
 */
package model.plugins.forum;

import model.dao.DaoHome;

public abstract class ForumCategoryHome extends DaoHome<ForumCategoryData>{

    public static final String FIELD_CATEGORY_NAME = "CategoryName";
    public static final String FIELD_CATEGORYID = "CategoryID";
    
    /**
     * Class that ForumCategoryPostgreHome hands to the inherited row-mapping helpers.
     */
    protected final Class<model.plugins.forum.ForumCategoryData> DATA_OBJECT_CLASS = model.plugins.forum.ForumCategoryData.class;

    public abstract void deleteForumCategory(int categoryID) throws java.sql.SQLException;

    public abstract java.util.ArrayList<ForumCategoryData> findAllForumCategories() throws java.sql.SQLException;

    public abstract int insertForumCategory(String categoryName) throws java.sql.SQLException;
   
}
