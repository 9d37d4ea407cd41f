package tasks.message.plugin;

import tasks.message.ChannelMessage;

public class MessageManagerPlugin {

}
