package tasks.csenet.baselogic;

import tasks.DIFRequest;

public class BaseInformacoesLogic {

}
