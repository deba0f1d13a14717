/*
 * Holds one hardware unit's description: a name and type set by callers, lists of processes and
 * app requests, and memory, device, app-request, cpu and battery objects. Every collection and
 * sub-object is created when the Hardware is built and none of them can be replaced, so their
 * getters never return null. Only name and type start as null, and they stay null until their
 * setters run.
 */
package com.letv.tracker.env;

import com.letv.tracker.msg.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class Hardware {

    private String name;

    private Hardware$Type type;


    private List<Process> processes = new ArrayList<Process>();

    private List<AppRequest> appRequests = new ArrayList<AppRequest>();

    /**
     * Returns the live list, not a copy, so anything a caller adds to it is added to this object.
     */
    public List<Process> getProcesses() {
        return processes;
    }

    public void setType(Hardware$Type type) {
        this.type = type;
    }

    public void addProcess(Process process) {
        this.processes.add(process);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list; the class has no add method for app requests, so callers fill it
     * through this reference.
     */
    public List<AppRequest> getAppRequests() {
        return appRequests;
    }

    private Memory memory = new Memory();

    public Memory getMemory() {
        return memory;
    }

    public String getName() {
        return this.name;
    }

    private Device device = new Device();
    private AppRequestInfo appRequest = new AppRequestInfo();
    private Cpu cpu = new Cpu();
    private DynamicItemTouchListener battery = new DynamicItemTouchListener();

    public Device getDevice() {
        return device;
    }

    public AppRequestInfo getAppRequest() {
        return appRequest;
    }

    public Cpu getCpu() {
        return cpu;
    }

    public DynamicItemTouchListener getBattery() {
        return battery;
    }
}
