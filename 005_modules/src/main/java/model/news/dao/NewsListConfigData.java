/*
 * Serializable data holder for one news list configuration, declaring no fields.
 */
package model.news.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class NewsListConfigData implements Serializable {

	private static final long serialVersionUID = 1L;

	public NewsListConfigData() {
	}

}
