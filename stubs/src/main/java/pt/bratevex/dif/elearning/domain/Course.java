/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.domain.Course, an e-learning platform course, a plain bean. */
package pt.bratevex.dif.elearning.domain;

public class Course {

    private Integer id;

    private String name;

    private String shortname;

    private String idnumber;

    private Integer categoryId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
