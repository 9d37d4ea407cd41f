package controller;

import tasks.message.AlertRequest;

public class AlertController {

}
