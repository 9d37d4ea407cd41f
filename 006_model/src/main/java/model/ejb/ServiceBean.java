/*
 * Container-managed entity for a service keyed by provider and service id. Its storage and its
 * getData/setData copy are abstract, left for the container or a generated subclass to supply. It
 * links to two message entities, one for the name and one for the description, and to a collection
 * of service configurations. Creation sets plain properties in ejbCreate and the message links in
 * ejbPostCreate.
 */
package model.ejb;

import model.BeanUtils;
import model.interfaces.MessageLocal;
import model.interfaces.ServiceData;
import model.interfaces.ServicePK;
import model.interfaces.ServiceUtil;

public abstract class ServiceBean implements javax.ejb.EntityBean {
	/**
	 * Returns null, as container-managed creates do, because the container builds the key from the
	 * properties.
	 */
	public java.lang.Object ejbCreate(java.lang.Object data)
			throws javax.ejb.CreateException {
		BeanUtils.setDataToBean(this, data);

		return null;
	}

	public void ejbPostCreate(java.lang.Object data)
			throws javax.ejb.CreateException {
	}

	public abstract java.lang.Short getProviderId();

	public abstract void setProviderId(java.lang.Short providerId);

	public abstract java.lang.String getServiceId();

	public abstract void setServiceId(java.lang.String serviceId);

	public abstract java.lang.Long getNameMessageId();

	public abstract void setNameMessageId(java.lang.Long nameMessageId);

	public abstract java.lang.Long getDescriptionMessageId();

	public abstract void setDescriptionMessageId(
			java.lang.Long descriptionMessageId);

	public abstract MessageLocal getMessageByDescriptionmessageidAndProviderid();

	public abstract void setMessageByDescriptionmessageidAndProviderid(
			MessageLocal messageByDescriptionmessageidAndProviderid);

	public abstract MessageLocal getMessageByNamemessageidAndProviderid();

	public abstract void setMessageByNamemessageidAndProviderid(
			MessageLocal messageByNamemessageidAndProviderid);

	public abstract java.util.Collection getServiceConfigurations();

	public abstract void setServiceConfigurations(
			java.util.Collection serviceConfigurations);

	public ServicePK ejbCreate(java.lang.String serviceId,
			MessageLocal messageByDescriptionmessageidAndProviderid,
			MessageLocal messageByNamemessageidAndProviderid)
			throws javax.ejb.CreateException {

		// Generating a local primary key
		this.setServiceId(ServiceUtil.generateGUID(this));

		// The caller's serviceId overwrites the generated value, so the stored id is the one
		// passed in.
		this.setServiceId(serviceId);

		return null;
	}

	public void ejbPostCreate(java.lang.String serviceId,
			MessageLocal messageByDescriptionmessageidAndProviderid,
			MessageLocal messageByNamemessageidAndProviderid)
			throws javax.ejb.CreateException {
		// The relationships are set here rather than in ejbCreate because an entity cannot change
		// its relationships before it has an identity.
		this.setMessageByDescriptionmessageidAndProviderid(messageByDescriptionmessageidAndProviderid);

		this.setMessageByNamemessageidAndProviderid(messageByNamemessageidAndProviderid);
	}

	public abstract ServiceData getData();

	public abstract void setData(ServiceData data);

	public ServicePK ejbCreate(ServiceData data)
			throws javax.ejb.CreateException {
		this.setData(data);
		return null;
	}

	public void ejbPostCreate(ServiceData data)
			throws javax.ejb.CreateException {
	}
}
