/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.domain.Group, a group inside an e-learning course, a plain bean. */
package pt.bratevex.dif.elearning.domain;

public class Group {

    private Integer id;

    private String name;

    private String description;

    private Integer courseId;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }
}
