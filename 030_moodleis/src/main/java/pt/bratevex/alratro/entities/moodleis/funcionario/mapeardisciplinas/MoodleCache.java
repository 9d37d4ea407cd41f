package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.elearning.IELearning;
import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.utils.common.Chronometer;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Process-wide cache of Moodle categories and courses, shared by every caller. It expires after
 * CACHE_REFRESH_DELTA, and every getter refreshes it first if it has expired.
 */
public class MoodleCache {

    /**
     * 3,600,000 ms / 2 = 1,800,000 ms, which is 30 minutes.
     */
    private static final int                                              CACHE_REFRESH_DELTA         = 3600000 / 2; //refresh cache every 1/2 hour            
    private static long                                                   cacheRefreshTimeStamp; //the system time of the last cache refresh - at start up this value is 0    
    private static ArrayList<Course>                                      coursesCache                = null; //courses from all categories sorted by name
    private static Map<Integer, Course>                                   coursesCacheByCourseId      = null; //the same courses_from_categories but now accessible by course_id
    private static Map<String, Course>                                    coursesCacheByShortName     = null; //the same courses_from_categories but now accessible by shortname
    private static IELearning                                             elearning;
    private static Map<Integer, Category>                                 moodleCategories            = null;

    /**
     * @param course
     * @throws ELearningCommunicationException 
     */
    public static synchronized void addNewCourseToCache(Course course) throws ELearningCommunicationException, ConfigurationException {
        // Sync cache before processing
        refreshCache(true);

        // This change works on copies, which then replace the collections that the getters
        // hand out to callers.
        ArrayList<Course> tempCourses = new ArrayList<Course>(coursesCache);
        Map<Integer, Course> tempCoursesByCourseId = new HashMap<Integer, Course>(coursesCacheByCourseId);
        Map<String, Course> tempCoursesByShortName = new HashMap<String, Course>(coursesCacheByShortName);
        tempCourses.add(course);
        tempCoursesByCourseId.put(course.getId(), course);
        tempCoursesByShortName.put(course.getShortname(), course);

        // The list is re-sorted by name after each insert to keep the ordering the getters rely
        // on; a null name throws here.
        Collections.sort(tempCourses, new Comparator<Course>() {

            @Override
            public int compare(Course o1, Course o2) {
                return o1.getName().compareTo(o2.getName());
            }

        });

        coursesCache = tempCourses;
        coursesCacheByCourseId = tempCoursesByCourseId;
        coursesCacheByShortName = tempCoursesByShortName;
    }

    public static Map<Integer, Category> getCategories() throws ELearningCommunicationException, ConfigurationException {
        // Sync cache before processing
        refreshCache(true);

        return moodleCategories;

    }

    public static ArrayList<Course> getCoursesCache() throws ELearningCommunicationException, ConfigurationException {
        // Sync cache before processing
        refreshCache(true);

        return coursesCache;
    }

    public static Map<Integer, Course> getCoursesCacheByCourseId() throws ELearningCommunicationException, ConfigurationException {
        // Sync cache before processing
        refreshCache(true);

        return coursesCacheByCourseId;
    }

    public static Map<String, Course> getCoursesCacheByShortName() throws ELearningCommunicationException, ConfigurationException {
        // Sync cache before processing
        refreshCache(true);

        return coursesCacheByShortName;
    }

    /**
     * @return the elearning
     */
    private static IELearning getElearningPlatform() throws ConfigurationException {
        // Resolved once from configuration and then reused, so a change to the configured platform
        // takes effect only after a restart.
        if (elearning == null) {
            String implId = ElearningConfiguration.getInstance().getElearningPlatform();
            elearning = DIFIoCRegistry.getRegistry().getImplementation(IELearning.class, implId);
        }
        return elearning;
    }

    /**
     * Synchronize/refresh the cache with the source
     * If onlyIfExpired is true the cache is only refreshed once it has expired
     * @throws ELearningCommunicationException 
     */
    public static synchronized void refreshCache(boolean onlyIfExpired) throws ELearningCommunicationException, ConfigurationException {

        // Because cacheRefreshTimeStamp starts at 0, the first call always refreshes.
        if (!onlyIfExpired || (System.currentTimeMillis() > cacheRefreshTimeStamp + CACHE_REFRESH_DELTA)) {

            DIFLogger.getLogger().info("Initializing Moodle Course cache refresh...");
            Chronometer chrono = new Chronometer();
            chrono.start();

            //Cleanup first the cache
            moodleCategories = null;
            // The fields stay null until the new data is assigned. If the fetch throws, they
            // remain null and the timestamp is not advanced, so the next call retries.
            coursesCache = null;
            coursesCacheByCourseId = null;
            coursesCacheByShortName = null;

            //refresh Moodle Categories
            Map<Integer, Category> tempCategories = new HashMap<Integer, Category>();
            // Categories are keyed by id, so a duplicate id keeps the last one seen.
            for (Category cat:getElearningPlatform().getCategories(true)) {
                tempCategories.put(cat.getId(), cat);
            }
            // Categories are published before courses are fetched, so they can be fresh even if
            // the course fetch then fails.
            moodleCategories = tempCategories;

            //refresh la cache das disciplinas
            Map<Integer, Course> tempCoursesByCourseId = new HashMap<Integer, Course>();
            Map<String, Course> tempCoursesByShortName = new HashMap<String, Course>();

            ArrayList<Course> tempCourses = new ArrayList<Course>();
            List<Course> courses = getElearningPlatform().getCourses();

            // Sort courses
            sortCourses(courses);

            // A null course list from the platform leaves empty caches rather than failing.
            if (courses != null) {
                for (Course c:courses) {
                    if (c.getId() != 1) { //course id 1 is the moodle site course
                        tempCourses.add(c);
                        tempCoursesByCourseId.put(c.getId(), c);
                        // Courses with a blank shortname are left out of the shortname map but
                        // stay in the list and the id map.
                        if (StringUtils.isNotBlank(c.getShortname())) {
                            tempCoursesByShortName.put(c.getShortname(), c);
                        }
                    }
                }
            }

            coursesCache = tempCourses;
            coursesCacheByCourseId = tempCoursesByCourseId;
            coursesCacheByShortName = tempCoursesByShortName;

            // The timestamp is set only after a full successful rebuild.
            cacheRefreshTimeStamp = System.currentTimeMillis();

            chrono.end();
            DIFLogger.getLogger().info("Moodle Course cache refresh finished in " + chrono.getTimePassedAsFormattedString());
        }

    }

    /**
     * Sort the course list
     */
    public static synchronized void sortCourses() throws ELearningCommunicationException {
        // Sorts a copy, which then replaces the list that the getters hand out to callers.
        if (coursesCache != null) {
            ArrayList<Course> tempCourses = new ArrayList<Course>(coursesCache);
            sortCourses(tempCourses);
            coursesCache = tempCourses;
        }
    }

    /**
     * Sort courses
     * 
     * @param courses
     * @throws ELearningCommunicationException
     */
    private static void sortCourses(List<Course> courses) throws ELearningCommunicationException {

        if (courses != null) {
            Collections.sort(courses, new Comparator<Course>() {

                @Override
                public int compare(Course o1, Course o2) {
                    // Orders courses by name, case-sensitive; a null name throws.
                    return o1.getName().compareTo(o2.getName());
                }

            });
        }

    }

}
