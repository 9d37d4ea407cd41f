package model.sia.dao;

public class BoletimMatriculaHome {

}
