/* Stand-in for the maker's web framework (pt.bratevex.dif): the REST action of a request sent by a grid - GET reads, POST inserts,
 * PUT updates, DELETE deletes. */
package pt.bratevex.dif.controller.objects;

public enum RESTAction {
    GET,
    POST,
    PUT,
    DELETE;

    public boolean isInsert() {
        return this == POST;
    }

    public boolean isUpdate() {
        return this == PUT;
    }

    public boolean isDelete() {
        return this == DELETE;
    }

    public boolean isRead() {
        return this == GET;
    }
}
