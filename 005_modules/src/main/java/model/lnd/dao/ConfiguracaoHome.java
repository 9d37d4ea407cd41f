package model.lnd.dao;

import java.sql.SQLException;

public class ConfiguracaoHome {

}
