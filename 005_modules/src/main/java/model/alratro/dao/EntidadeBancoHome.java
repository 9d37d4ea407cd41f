package model.alratro.dao;

import java.sql.SQLException;

public class EntidadeBancoHome {

}
