/*
 * Declares the in-JVM local business interface of a session bean that reads and maintains
 * programs, applications, application-media links, medias and themes, and lists the providers that
 * have a service. Callers get an instance from ProgramApplicationSessionLocalHome.create() and
 * then call these methods directly, without RemoteException. Applications are addressed by a
 * provider and application id pair, and application-media links add a media id to that pair, while
 * programs, medias and themes each take a single key. Every method declares NamingException, and
 * list results are raw ArrayList with no declared element type.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import model.interfaces.ApplicationData;
import model.interfaces.ApplicationMediaData;
import model.interfaces.MediaData;
import model.interfaces.ProgramApplicationData;
import model.interfaces.ProgramData;
import model.interfaces.ThemeData;

public interface ProgramApplicationSessionLocal extends EJBLocalObject {

    public ProgramData getProgram(String programId) throws NamingException, FinderException;

    public ArrayList getAllPrograms() throws NamingException, FinderException;

    public ArrayList getProgramsOfApplication(Short provider, Short application) throws NamingException, FinderException;

    /**
     * A program-application link is addressed by provider, application and program id together,
     * yet updateProgramApplication below takes only the data object, with no separate key
     * arguments.
     */
    public ProgramApplicationData getProgramApplication(Short provider, Short application, String program) throws NamingException, FinderException;

    public void updateProgramApplication(ProgramApplicationData progAppData) throws NamingException, FinderException;

    public ArrayList getApplicationsOfProgram(Short provider, String programId) throws NamingException, FinderException;

    public ArrayList getApplicationsOfProgram(String programId) throws NamingException, FinderException;

    public ApplicationData getApplication(Short provider, Short applicationId) throws NamingException, FinderException;

    public ArrayList getAllApplication(Short provider) throws NamingException, FinderException;

    public void createApplication(Short provider, Short applicationId, String description, String restServiceId, Short phone_number_allowed, Short max_phone_size_allowed, Boolean uses_basket) throws NamingException, CreateException;

    public ArrayList getAllApplicationsOfServConfigs(String servId) throws NamingException, FinderException;

    public ArrayList getAllApplications(String servId) throws NamingException, FinderException;

    public ArrayList getAllApplicationMedias(Short provider) throws NamingException, FinderException;

    /**
     * Returns a list for one provider and application, whereas the three-argument overload below
     * narrows to a single media and returns one ApplicationMediaData.
     */
    public ArrayList getApplicationMedia(Short provider, Short application) throws NamingException, FinderException;

    public void createApplicationMedia(Short provider, Short applicationId, Short mediaId, Short min_min_random_time, Short max_min_random_time, Short min_init_day_vol, Short min_init_week_vol, Short min_init_app_day_vol, Short min_init_app_week_vol, String theme) throws NamingException, CreateException;

    public ApplicationMediaData getApplicationMedia(Short provider, Short application, Short media) throws NamingException, FinderException;

    public void deleteApplicationMedia(Short provider, Short application, Short media_id) throws NamingException, FinderException, RemoveException;

    public void updateApplicationMediaTheme(Short providerId, Short application, Short media_id, String theme) throws NamingException, FinderException;

    public MediaData getMedia(Short mediaId) throws NamingException, FinderException;

    public ArrayList getAllMedias() throws NamingException, FinderException;

    public ArrayList getMediasOfApplication(Short provider, Short application) throws NamingException, FinderException;

    public void createMedia(Short mediaId, String description, String restConfigServiceId) throws NamingException, CreateException;

    /**
     * Takes an application-media triple, while the overload further down takes the theme name
     * itself.
     */
    public ThemeData getTheme(Short provider, Short application, Short media) throws NamingException, FinderException;

    public ArrayList getAllThemes() throws NamingException, FinderException;

    public ThemeData getTheme(String theme) throws NamingException, FinderException;

    public void createTheme(String theme, String description, Boolean warn_when_contracting) throws NamingException, CreateException;

    public void updateTheme(String theme, String description, Boolean warn_when_contracting) throws NamingException, CreateException, FinderException;

    /**
     * Unlike the three-argument overload, this one takes both the old and the new theme name and a
     * primitive boolean flag, and it also declares RemoveException.
     */
    public void updateTheme(String oldTheme, String newTheme, String description, boolean warn_when_contracting) throws NamingException, CreateException, FinderException, RemoveException;

    public void deleteTheme(String theme) throws NamingException, RemoveException, FinderException;

    public ArrayList getAllProvidersWithService() throws NamingException, FinderException;
}
