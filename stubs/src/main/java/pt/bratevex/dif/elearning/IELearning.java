/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.IELearning, an e-learning platform (courses, categories, users, groups, enrolments). */
package pt.bratevex.dif.elearning;

import java.util.List;

import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.domain.Group;
import pt.bratevex.dif.elearning.domain.Role;
import pt.bratevex.dif.elearning.domain.User;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;

public interface IELearning {

    List<Category> getCategories(boolean includeSubCategories) throws ELearningCommunicationException;

    List<Course> getCourses() throws ELearningCommunicationException;

    boolean courseExists(Course course) throws ELearningCommunicationException;

    Course createCourse(Course course, Category category) throws ELearningCommunicationException;

    List<Group> getCourseGroups(Course course) throws ELearningCommunicationException;

    Group createGroup(Group group) throws ELearningCommunicationException;

    void addGroupMember(Group group, User user) throws ELearningCommunicationException;

    void addGroupMembers(Group group, List<User> users) throws ELearningCommunicationException;

    boolean userExists(User user) throws ELearningCommunicationException;

    User getUser(User user) throws ELearningCommunicationException;

    User createUser(User user) throws ELearningCommunicationException;

    void enrollUsersToCourse(Course course, List<User> users, Role role) throws ELearningCommunicationException;

    void unenrollUsersFromCourse(List<User> users, Course course, Role role) throws ELearningCommunicationException;
}
