package model.sigesadmin.dao;

public class RepositoryFactoryHome {

}
