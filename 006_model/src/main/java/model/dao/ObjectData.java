/*
 * Empty abstract base type with no fields or methods.
 */
package model.dao;

public abstract class ObjectData {

}
