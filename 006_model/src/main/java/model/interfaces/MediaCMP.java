package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.MediaBean;

/**<p/><b>Generado autom&aacute;ticamente para inicializar el objeto</b>
 */
public abstract class MediaCMP extends MediaBean implements EntityBean {

    /**<p/>Contenedor los datos de un ValueObject
     * @return conjunto de datos
     */
    public MediaData getData() {
        // Any runtime failure while reading fields is wrapped in EJBException so the container
        // rolls back the call.
        MediaData dataHolder = null;
        try {
            dataHolder = new MediaData();
            dataHolder.setMediaId(getMediaId());
            dataHolder.setName(getName());
            dataHolder.setDescription(getDescription());
            return dataHolder;
        } catch (RuntimeException e) {
            throw new EJBException(e);
        }
    }

    /**<p/>Inicializa la variable con un ValueObject
     * @param dataHolder
     */
    public void setData(MediaData dataHolder) {
        // mediaId is not copied because it is the primary key and must not change after creation;
        // a null dataHolder ends as EJBException.
        try {
            setName(dataHolder.getName());
            setDescription(dataHolder.getDescription());
            return;
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /**<p/>Rellena los datos del objeto de la base de datos
     */
    public void ejbLoad() {
    }

    /**<p/>Persiste los datos del objeto en la base de datos
     */
    public void ejbStore() {
    }

    /**<p/>Inicializa el contexto del objeto
     */
    public void ejbActivate() {
    }

    /**<p/>Da de baja el contexto del objeto
     */
    public void ejbPassivate() {
    }

    /**<p/>Inicializa el contexto del objeto
     * @param ctx
     */
    public void setEntityContext(EntityContext ctx) {
    }

    /**<p/>Da de baja el contexto del objeto
     */
    public void unsetEntityContext() {
    }

    /**<p/>Da de baja los datos al objeto
     */
    public void ejbRemove() throws RemoveException {
    }

    /**
     * Abstract accessors are implemented by the container from the deployment mapping.
     */
    public abstract Short getMediaId();

    public abstract void setMediaId(Short mediaId);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getDescription();

    public abstract void setDescription(String description);

}
