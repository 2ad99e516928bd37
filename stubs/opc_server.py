# Stand-in for the OPC server (a Windows DCOM host).
import random, socketserver, time

ITEMS = {
	'Random.Real8': random.random,
	'Triangle Waves.Real8': lambda: abs(time.time() % 20 - 10),
	'Time': time.ctime,
}

class Handler(socketserver.StreamRequestHandler):
	def handle(self):
		request = self.rfile.readline().decode().strip()
		reply = str(ITEMS.get(request, str)()) if request else '\t'.join(ITEMS)
		self.wfile.write((reply + '\n').encode())

socketserver.TCPServer.allow_reuse_address = True
socketserver.TCPServer(('127.0.0.1', 5135), Handler).serve_forever()
